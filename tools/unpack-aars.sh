#!/usr/bin/env bash
# Unpacks every AAR in target/aar-files into target/aars/<name>/ (jni/ left out) and their classes
# (classes.jar and libs/*.jar) into target/lib-classes. A .done marker per AAR skips unchanged ones.
set -euo pipefail
target=$1
aarfiles=$target/aar-files
aars=$target/aars
lib=$target/lib-classes
mkdir -p "$aars" "$lib"
# An AAR removed from the pom: rebuild lib-classes from scratch.
for d in "$aars"/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  if [ ! -f "$aarfiles/$n.aar" ]; then rm -rf "$aars" "$lib"; mkdir -p "$aars" "$lib"; break; fi
done
for f in "$aarfiles"/*.aar; do
  n=$(basename "$f" .aar)
  d=$aars/$n
  if [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ]; then continue; fi
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -x 'jni/*' -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' -d "$lib" 2>/dev/null || true
  done
  touch "$d/.done"
done
