#!/usr/bin/env bash
# Build step (run by Maven in generate-sources, after the library AARs are copied to target/aar):
# unpacks each AAR, puts its classes on the class path (target/classes), and runs aapt over the
# app's resources and the AARs' to make the R classes and the resource APK that Robolectric reads.
# Usage: prepare.sh <target dir>
set -euo pipefail
target="$(realpath "$1")"
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
classes="$target/classes"
mkdir -p "$classes"
pkgs="com.talberel.lib_base:com.talberel.usermodule:com.talberel.minemodule:com.mm.android.lc.react"
res_args=(-S src/main/res)
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    python3 -m zipfile -e "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && python3 -m zipfile -e "$jar" .)
    done
    rm -rf "$classes/META-INF"
    [ -d "$dir/res" ] && python3 build/fix_aar_res.py "$dir/res"
  fi
  # support-compat only lends ARouter its ActivityCompat class: no resources
  case "$dir" in */support-compat-*) continue ;; esac
  pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  # androidx.cardview.R is in the source tree with its ids pinned by res/values/public.xml
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && pkgs="$pkgs:$pkg"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$framework" --extra-packages "$pkgs" \
  -J "$target/src" -F "$target/resources.ap_"
