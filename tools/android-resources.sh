#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AAR dependencies (classes into target/classes, their res/ and
# assets/ for aapt), makes R for the app and every AAR package with Debian's aapt, and points Robolectric at
# the packed resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
mkdir -p "$out/classes" "$out/aar" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
rm -rf "$out/assets" && mkdir -p "$out/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$out/assets/"
res=() packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  fi
  # androidx.core gives its classes only: its resources clash with support-compat's
  [[ $name == androidx.core.* ]] && continue
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$out/assets/"
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -A "$out/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ir.zalrorex.zalrorex
PROPS
