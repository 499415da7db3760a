#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): unpacks the AARs that the dependency plugin
# copied to target/aar, puts their classes into target/classes (Robolectric's test-only AARs into
# target/test-classes), and runs Debian's aapt over src/main/res and every AAR's res/ to make R for
# the app and each library package, the resource package, and Robolectric's test_config.properties.
# Arguments: project dir, build dir, app package, framework-res.apk.
set -euo pipefail
cd "$1"; T=$2; A=$T/aar
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(); pkgs=()
for f in "$A"/*.aar; do
  d=${f%.aar}
  [ "$d" -nt "$f" ] || { rm -rf "$d"; unzip -qo "$f" -d "$d"; touch "$d"; }
  case "$d" in */monitor|*/espresso-idling-resource) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  # aapt 1 reads no <id> tag: write it as <item type="id">
  [ -d "$d/res" ] && { find "$d/res" -path "*/values*/*.xml" -exec sed -i "s/<id name=/<item type=\"id\" name=/" {} +; res+=(-S "$d/res"); }
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "com.chinamobile.iot.iotlibs:${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I "$4" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" "$3" \
  > "$T/test-classes/com/android/tools/test_config.properties"
