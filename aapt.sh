#!/usr/bin/env bash
# Run by Maven in generate-sources, after the aars are copied to target/aars: each aar is unpacked,
# its classes.jar goes to target/classes, and Debian's aapt builds R.java (the app's and each aar's
# package) and the resource apk that Robolectric loads (see test_config.properties).
set -euo pipefail
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for file in target/aars/*.aar; do
  aar=${file%.aar}
  unzip -oq "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -oq "$aar/classes.jar" -d target/classes
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J target/generated-sources/r -F target/resources.ap_
