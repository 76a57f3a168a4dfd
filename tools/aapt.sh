#!/usr/bin/env bash
# Makes the resource table (target/resources.ap_), the app's R and the libraries' R classes with
# Debian's aapt 1. Usage: aapt.sh <basedir> <targetdir> <android-all.jar>
set -euo pipefail
base=$1; target=$2; androidall=$3
fwres=/usr/share/android-framework-res/framework-res.apk
stamp=$target/resources.ap_
out=$target/generated-sources/r
pkg=net.galrevo.booking

if [ -f "$stamp" ] && [ -d "$out" ] && \
   [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/tools" "$target/aar-files" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi

# 1. fw-ext.apk: the android attrs newer than framework-res, at their real ids (once).
fw=$target/fw-ext
if [ ! -f "$fw/fw-ext.apk" ]; then
  rm -rf "$fw"; mkdir -p "$fw/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fw/AndroidManifest.xml"
  javap -constants -cp "$androidall" 'android.R$attr' > "$fw/attrs.txt"
  python3 "$base/tools/restools.py" fwext "$fw/attrs.txt" "$fw/res/values/attrs.xml"
  aapt package -x -M "$fw/AndroidManifest.xml" -S "$fw/res" -F "$fw/fw-ext.apk" 2>&1 | grep -v 'beyond type entryCount' || true
fi

# 2. The res dirs: the app's first (it wins), then every AAR's, rewritten for aapt 1.
rm -rf "$target/app-res" "$target/aar-res" "$target/merged" "$out"
mkdir -p "$target/aar-res" "$target/merged/assets" "$out"
cp "$base/src/main/AndroidManifest.xml" "$target/merged/AndroidManifest.xml"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged/assets/"
mkdir -p "$target/app-res"; [ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$target/app-res/"
args=(-S "$target/app-res")
: > "$target/aapt-skipped-folders.txt"
for d in "$target"/aars/*/; do
  n=$(basename "$d")
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$target/merged/assets/" 2>/dev/null || true
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$target/aar-res/$n"
  args+=(-S "$target/aar-res/$n")
done
python3 "$base/tools/restools.py" prep "$target/aapt-skipped-folders.txt" "$target/app-res" "$target"/aar-res/*

# 3. aapt.
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$target/merged/AndroidManifest.xml" \
  "${args[@]}" -A "$target/merged/assets" -I "$fw/fw-ext.apk" -I "$fwres" \
  -J "$out" -F "$stamp.tmp" --output-text-symbols "$target" 2>&1 | grep -v 'beyond type entryCount' || true
[ -f "$stamp.tmp" ] || { echo "aapt failed" >&2; exit 1; }

# 4. R.navigation (the graphs were compiled as xml) and the libraries' R classes.
python3 "$base/tools/restools.py" libr "$target/R.txt" "$target/aars" "$out" "$pkg" "$target/app-res" "$base/src/main/java"
mv "$stamp.tmp" "$stamp"
