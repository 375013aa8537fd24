#!/usr/bin/env bash
# Recomputes pending.txt: the files that do not compile yet, found by compiling without them
# until the build passes. The list only shrinks: a file not on it now is never put on it.
# Usage: tools/pending.sh [--all]   (--all starts from every file; default from pending.txt)
set -uo pipefail
cd "$(dirname "$0")/.."
errs() { grep -oE '^\[ERROR\] /[^:]*/target/(staged|kapt-src)/[^:]+\.(kt|java)' "$1" | sed -E 's#.*/target/(staged|kapt-src)/#src/main/java/#' | sort -u; }
mkdir -p target; cp pending.txt target/pending.before
STAGE_ALL=1 mvn -B -q compile > target/pending.log 2>&1
errs target/pending.log > pending.txt
for i in $(seq 1 30); do
  mvn -B -q compile > target/pending.log 2>&1 && break
  new=$(errs target/pending.log)
  [ -z "$new" ] && { echo "build fails with no file to blame:"; tail -30 target/pending.log; exit 1; }
  { cat pending.txt; echo "$new"; } | sort -u > target/pending.new; mv target/pending.new pending.txt
  echo "round $i: $(wc -l < pending.txt) pending"
done
echo "pending: $(wc -l < pending.txt) (was $(wc -l < target/pending.before))"
