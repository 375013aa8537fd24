#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin): puts the AARs' classes on the class path,
# links all resources with Debian's aapt (R classes and the resource APK that Robolectric
# reads), and stages src/main/java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r

# 1. AAR classes: main ones into target/classes, test-only ones into target/test-classes.
unpack() { # aar dest
  local aar=$1 dest=$2 x=$T/aar-x/$(basename "$1" .aar)
  [ -f "$x/.done" ] && return 0
  rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && { unzip -qq -o "$j" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]; }; done
  if [ -d "$x/res" ]; then # aapt v1 reads no <id name=".."/>, nor a new format on an android: attr
    find "$x/res" -path '*values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' {} +
  fi
  touch "$x/.done"
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done

# 2. android:lStar (API 31) is absent from the framework-res that aapt links against.
if [ ! -f $T/lstar.apk ]; then
  d=$T/lstar; rm -rf $d; mkdir -p $d/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $d/AndroidManifest.xml
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $d/res/values/attrs.xml
  aapt package -f -x -M $d/AndroidManifest.xml -S $d/res -I $FW -F $T/lstar.apk
fi

# 3. Resources: one aapt call makes every R class and the resource APK.
res=() pkgs=app.events
for x in $T/aar-x/*/; do
  [ -f "$x/.done" ] && [ -f "$T/aar/main/$(basename "$x").aar" ] || continue
  [ -d "$x/res" ] && res+=(-S "$x/res")
  if [ -s "$x/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -I $T/lstar.apk -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_ 2> >(grep -v "ResourceType W" >&2)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=sms.messenger.lite.messenger.kids.messenger.app.earn.cash
P

# 4. Sources: src/main/java.
rm -rf $T/staged; mkdir -p $T/staged
cp -r src/main/java/. $T/staged/
# kapt runs Glide's processor over the Glide module alone (pom.xml).
rm -rf $T/kapt-src; mkdir -p $T/kapt-src/app/images
if [ -f $T/staged/app/images/PreferencesGlideModule.kt ]; then
  mv $T/staged/app/images/PreferencesGlideModule.kt $T/kapt-src/app/images/
fi
