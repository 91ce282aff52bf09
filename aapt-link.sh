#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project root.
# In : target/aars.txt, the resolved AAR files (maven-dependency-plugin build-classpath, includeTypes=aar)
# Out: target/classes/              every AAR's classes.jar and libs/*.jar, unzipped
#      target/generated-sources/r/  R.java of the app and of each library package, with the same ids
#      target/resources.ap_         the resources linked by aapt, and test_config.properties for Robolectric
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
MANIFEST=src/main/AndroidManifest.xml
PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$T/aar" "$T/generated-sources/r" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=() ASSETS=() PACKAGES=() n=0
[ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
while IFS= read -r aar; do
  n=$((n + 1)); d="$T/aar/$n"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
  [ -d "$d/res" ] || continue
  PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # aapt 1 reads <item type="id"> where newer libraries write <id>
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g'
  RES+=(-S "$d/res")
done < <(tr ':' '\n' < "$T/aars.txt" | grep '\.aar$')
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | grep -vx "$PACKAGE" | sort -u | paste -sd: -)
# the first -S and -A win: the app's own resources first
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 | grep -v 'libpng warning' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$MANIFEST
android_custom_package=$PACKAGE
PROPS
