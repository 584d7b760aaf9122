#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling: unpacks each AAR that copy-dependencies put in
# target/aars, adds its classes to target/classes, links its res/ and src/main/res with aapt2
# into target/resources.ap_, and writes the library R classes and Robolectric's test config.
set -euo pipefail
t=target
rm -rf $t/aar $t/res $t/generated-sources/r
mkdir -p $t/aar $t/res $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
packages=()
overlays=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes -x 'META-INF/*'; fi
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$dir/res" -o $t/res/$name.zip
    overlays+=(-R $t/res/$name.zip)
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt2 compile --dir src/main/res -o $t/res/app.zip
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -o $t/resources.ap_ --java $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${overlays[@]}" -R $t/res/app.zip
# The committed R classes, with their ids, are the ones compiled.
rm $t/generated-sources/r/com/caltemex/app/R.java $t/generated-sources/r/androidx/recyclerview/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/assets
android_custom_package=com.caltemex.app
EOF
