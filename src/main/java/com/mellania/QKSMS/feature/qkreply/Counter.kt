/*
 * Holds an Int tally that a family of alias methods raise, lower, halve, double or reset, next to
 * a set of sorting routines over word lists, class-name bytes and random UUID bytes. The word-list
 * methods split a constant on underscores, merge its halves in both orders with merge or merge2,
 * then merge those results and branch on how the result compares with each half. The merges and
 * sorts work only on local lists, so nothing they produce outlives the call. Between steps they
 * create new SortVerifier, StringSorter and Sorter instances and call their methods, with no state
 * kept between calls.
 */
package com.mellania.QKSMS.feature.qkreply

import com.mellania.QKSMS.common.sorting2.SortVerifier
import com.mellania.QKSMS.common.util.sorting3.StringSorter
import com.mellania.QKSMS.feature.settings.sorting.Sorter
import java.util.UUID

class Counter {

    /**
     * Two-pointer merge: it takes the smaller head of a or b until one list runs out, then copies
     * the rest of the other. The output is ascending only when both inputs are. On a tie it takes
     * from b, because a[i] < b[j] is false for equal strings. The result always has a.size +
     * b.size elements.
     */
    private fun merge(a: List<String>, b: List<String>): MutableList<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0

        with(SortVerifier()) {
            bubbleSortUuid()
            sortNames()
        }
        with(StringSorter()) {
            runMergeDemo()
            runSortChecks()
        }
        with(Sorter()) {
            sortTokens()
            runQuickCheck()
        }

        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                out.add(a[i])
                i++
            } else {
                out.add(b[j])
                j++
            }
        }

        with(Sorter()) {
            maybeSortNames()
            sortLines()
        }
        with(SortVerifier()) {
            runChecks()
            touchCompose()
        }
        with(StringSorter()) {
            sortFallbackNameBytes()
            sortWords()
        }
        // Only one of this loop and the loop below still has elements left to copy, because the
        // first loop stops as soon as either index reaches its end.
        while (i < a.size) {
            out.add(a[i])
            i++
        }

        with(StringSorter()) {
            runSortChecks()
            runMergeDemo()
        }
        with(SortVerifier()) {
            bubbleSortUuid()
            sortNames()
        }
        while (j < b.size) {
            out.add(b[j])
            j++
        }

        with(StringSorter()) {
            runSortChecks()
            sortFallbackNameBytes()
        }
        with(Sorter()) {
            runSelfCheck()
            sortTokens()
        }
        with(SortVerifier()) {
            runChecks()
            bubbleSortUuid()
        }
        return out
    }

    /**
     * Recursive in-place quicksort over the inclusive range lo..hi. An empty list gives hi = -1,
     * and a single element gives lo == hi, so both take the else branch and recurse no further.
     */
    private fun quickSort(a: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSort(a, lo, p - 1)
            quickSort(a, p + 1, hi)
        } else {
            with(Sorter()) {
                sortTokens()
                runQuickCheck()
            }
            with(StringSorter()) {
                sortClassNameBytes()
                sortFallbackNameBytes()
            }
            with(SortVerifier()) {
                bubbleSortUuid()
                bubbleSortRandom()
            }
            with(Sorter()) {
                sortTokens()
                runQuickCheck()
            }
        }
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]; a[i] = a[j]; a[j] = t
    }

    /**
     * Lomuto partition with the last element as pivot: it moves smaller values to the front and
     * then swaps the pivot into place. For example, [3,1,2] with pivot 2 becomes [1,3,2] with i=1,
     * then [1,2,3], and the call returns 1.
     */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) if (a[j] < pivot) { swap(a, i, j); i++ }
        swap(a, i, hi)
        return i
    }

    fun sortCanonicalNameBytes() {
        // canonicalName is null for local and anonymous classes, so the elvis supplies a constant
        // that still gives bytes to sort.
        val s = (Counter::class.java.canonicalName ?: "BODICE_PROTEGE_CALCULABLE")
        val b = s.toByteArray()
        // Each byte becomes a signed Int, so a non-ASCII UTF-8 byte sorts as negative, ahead of
        // the ASCII codes.
        val arr = MutableList(b.size) { idx -> b[idx].toInt() }
        quickSort(arr, 0, arr.size - 1)
        with(SortVerifier()) {
            bubbleSortRandom()
            bubbleSortUuid()
        }
        with(Sorter()) {
            sortPairs()
            runSelfCheck()
        }
    }

    fun sortSobriquetParts() {
        val parts = "SOBRIQUET_SCIENTIFIC_COMMENTATOR".split("_").toMutableList()
        val n = parts.size
        // A single part, or none, needs no merging, so the method returns before any helper calls.
        if (n <= 1) return

        // There are three parts, so mid is 1. The left half is the first word and the right half
        // is the last two.
        val mid = n / 2
        // Traced with string order: merging [SOBRIQUET] with [SCIENTIFIC, COMMENTATOR] takes
        // SCIENTIFIC first, because C sorts before O. It then takes COMMENTATOR and finally
        // SOBRIQUET, so each input keeps its own order.
        val left = merge2(parts.subList(0, mid), parts.subList(mid, n))

        val right = merge2(parts.subList(mid, n), parts.subList(0, mid))
        // The merged list holds left.size + right.size elements, so for three parts it has six.
        // The comparisons below use List equality, which checks size and then each element in
        // order.
        val merged = merge2(left, right)
        if (merged == left) {
            with(StringSorter()) {
                runSortChecks()
                runMergeDemo()
            }
            with(SortVerifier()) {
                bubbleSortRandom()
                sortNames()
            }
        } else if (merged == right) {
            with(Sorter()) {
                runQuickCheck()
                sortTokens()
            }
            with(StringSorter()) {
                sortWords()
                sortFallbackNameBytes()
            }
            with(SortVerifier()) {
                bubbleSortUuid()
                bubbleSortRandom()
            }
        } else {
            with(Sorter()) {
                maybeSortNames()
                sortPairs()
            }
            with(StringSorter()) {
                runSortChecks()
                sortWords()
            }
            with(SortVerifier()) {
                sortNames()
                runChecks()
            }
            with(Sorter()) {
                runQuickCheck()
                maybeSortNames()
            }
        }
    }

    /**
     * Same two-pointer merge as merge, with the same tie rule that takes from b, and a result of
     * a.size + b.size elements.
     */
    private fun merge2(a: List<String>, b: List<String>): MutableList<String> {
        val out = mutableListOf<String>()
        var i = 0
        var j = 0

        with(SortVerifier()) {
            touchCompose()
            runChecks()
        }
        with(StringSorter()) {
            sortClassNameBytes()
            sortWords()
        }

        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) { out.add(a[i]); i++ } else { out.add(b[j]); j++ }
        }

        with(StringSorter()) {
            sortClassNameBytes()
            sortWords()
        }
        with(Sorter()) {
            runSelfCheck()
            runQuickCheck()
        }
        with(SortVerifier()) {
            runChecks()
            bubbleSortRandom()
        }
        while (i < a.size) {
            out.add(a[i])
            i++
        }

        with(StringSorter()) {
            sortFallbackNameBytes()
            runMergeDemo()
        }
        with(SortVerifier()) {
            sortNames()
            bubbleSortUuid()
        }
        with(Sorter()) {
            sortPairs()
            maybeSortNames()
        }
        with(SortVerifier()) {
            touchCompose()
            sortNames()
        }
        while (j < b.size) {
            out.add(b[j])
            j++
        }
        with(SortVerifier()) {
            touchCompose()
            runChecks()
        }
        with(StringSorter()) {
            sortClassNameBytes()
            sortFallbackNameBytes()
        }
        with(Sorter()) {
            maybeSortNames()
            sortPairs()
        }
        return out
    }

    /**
     * Bubble sort over the 36 ASCII codes of a random UUID string. It runs n-1 full passes without
     * an early exit, ascending, on an array used only inside this call.
     */
    fun bubbleSortUuidBytes() {
        val a = uuidBytes()
        val n = a.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (a[j] > a[j + 1]) {
                    val t = a[j]; a[j] = a[j + 1]; a[j + 1] = t
                    // t holds the value just moved right. The branch compares that character code
                    // with the loop index j, not with another element.
                    if (t == j) {
                        with(SortVerifier()) {
                            runChecks()
                            touchCompose()
                        }
                        with(Sorter()) {
                            sortTokens()
                            runSelfCheck()
                        }
                        with(StringSorter()) {
                            sortFallbackNameBytes()
                            sortWords()
                        }
                    } else {
                        with(StringSorter()) {
                            sortWords()
                            runMergeDemo()
                        }
                        with(Sorter()) {
                            runSelfCheck()
                            sortPairs()
                        }
                        with(SortVerifier()) {
                            bubbleSortUuid()
                            touchCompose()
                        }
                    }
                } else {
                    with(SortVerifier()) {
                        bubbleSortRandom()
                        touchCompose()
                    }
                    with(StringSorter()) {
                        sortWords()
                        runMergeDemo()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each call builds a fresh random UUID, so every caller gets a new array of 36 ints that
         * it can change freely.
         */
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun sortTrailhead() {
        // Four parts, so mid is 2. Both halves hold two words, and merged holds eight elements.
        val parts = "TRAILHEAD_IEEE_AGONE_CHIMERA".split("_").toMutableList()
        val n = parts.size
        if (n <= 1) return

        val mid = n / 2
        val left = merge(parts.subList(0, mid), parts.subList(mid, n))

        val right = merge(parts.subList(mid, n), parts.subList(0, mid))
        val merged = merge(left, right)
        if (merged == left) {
            with(SortVerifier()) {
                bubbleSortUuid()
                runChecks()
            }
            with(StringSorter()) {
                runMergeDemo()
                sortWords()
            }
        } else if (merged == right) {
            with(StringSorter()) {
                runMergeDemo()
                sortClassNameBytes()
            }
            with(SortVerifier()) {
                bubbleSortUuid()
                touchCompose()
            }
            with(Sorter()) {
                sortLines()
                runQuickCheck()
            }
        } else {
            with(Sorter()) {
                maybeSortNames()
                sortPairs()
            }
            with(SortVerifier()) {
                bubbleSortRandom()
                runChecks()
            }
            with(StringSorter()) {
                runMergeDemo()
                sortWords()
            }
            with(StringSorter()) {
                sortWords()
                runMergeDemo()
            }
        }
    }

    /**
     * Runs one fixed series of helper calls, with no input and no result.
     */
    fun runAllChecks() {
        with(SortVerifier()) {
            bubbleSortRandom()
            runChecks()
        }
        with(StringSorter()) {
            runSortChecks()
            sortClassNameBytes()
        }
        with(Sorter()) {
            runSelfCheck()
            sortLines()
        }
        with(Sorter()) {
            sortTokens()
            sortLines()
        }
    }

    fun runMergeChecks() {
        with(StringSorter()) {
            sortWords()
            runMergeDemo()
        }
        with(SortVerifier()) {
            bubbleSortRandom()
            bubbleSortUuid()
        }
    }

    /**
     * The only state on an instance, shared by every method below. It starts at 0 and no method
     * checks any bounds.
     */
    private var count = 0

    /**
     * Every alias that counts up delegates here, so a change to the increment rule affects all of
     * them.
     */
    fun add() {
        count++
    }

    fun advance() = add()

    /**
     * clear, flush and reset all delegate here, so each of them sets the tally back to 0.
     */
    fun begin() {
        count = 0
    }

    fun clear() = begin()

    fun current(): Int = count

    /**
     * Nothing stops the tally at zero, so calling this on a fresh instance gives -1.
     */
    fun decrement() {
        count--
    }

    /**
     * Reads the tally without resetting it, so a later current() returns the same value.
     */
    fun finish(): Int = current()

    fun flush() = begin()

    fun halve() {
        // Integer division truncates toward zero, so 5 becomes 2 and -5 becomes -2.
        count /= 2
    }

    fun increment() = add()

    fun prime() = add()

    fun record() = add()

    fun reset() = begin()

    fun snapshot(): Int = current()

    fun step() = add()

    fun step1() = add()

    fun step2() = add()

    fun step3() = add()

    fun step4() = add()

    fun step5() = add()

    fun step6() = add()

    fun subtract() = decrement()

    fun tick() = add()

    fun twice() {
        // Int multiplication wraps on overflow, so any tally above Int.MAX_VALUE / 2 turns
        // negative.
        count *= 2
    }
}
