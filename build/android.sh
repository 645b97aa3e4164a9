#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and lets Debian's aapt build R and the resource apk.
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
out="$target/aar-unpacked"; mkdir -p "$out" "$target/classes" "$target/test-classes"
res_args=(); pkgs="com.jallenia.ad:com.jallenia.tools:com.qq.e"
unpack() { # aar folder, classes folder
  for aar in "$target/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
    d="$out/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      rm -rf "$d"/res/*-v31 "$d"/res/*-v33 "$d"/res/*-v34
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
          -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
        find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    if [ "$1" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pkgs="$pkgs:$p"
    fi
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -J "$target/generated-sources/r" --extra-packages "$pkgs" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.monitorfy.online
PROPS
