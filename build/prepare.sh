#!/usr/bin/env bash
# Run by the Maven build in generate-sources (see pom.xml):
#  0. unpacks each AAR that maven-dependency-plugin copied to target/aar-files: its classes.jar into target/classes
#     (on both compilers' class path and the tests'), its res/ and manifest into target/aar/<name>;
#  1. copies src/main/java and stubs/java, less the files on build/excluded-sources.txt, to target/src-included;
#  2. merges the libraries' manifests into the app's (build/merge-manifest.py) and links the app's resources with the AARs' resources through Debian's aapt2 into R classes and target/resources.ap_,
#     and writes the file from which Robolectric reads them;
#  3. builds the stand-in native library of stubs/native.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/aar"
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  [ -f "$T/aar/$name/.unpacked" ] && continue
  rm -rf "$T/aar/$name"; mkdir -p "$T/aar/$name"
  unzip -qq -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$T/aar/$name" 2>/dev/null || true
  if [ -f "$T/aar/$name/classes.jar" ]; then unzip -qq -o "$T/aar/$name/classes.jar" -d "$T/classes" -x module-info.class 2>/dev/null || true; fi
  touch "$T/aar/$name/.unpacked"
done

rm -rf "$T/src-included"; mkdir -p "$T/src-included"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | LC_ALL=C sort) > "$T/all-sources.txt"
(grep -v '^#' build/excluded-sources.txt || true) | sed '/^\s*$/d' | LC_ALL=C sort -u > "$T/excluded.sorted"
LC_ALL=C comm -23 "$T/all-sources.txt" "$T/excluded.sorted" > "$T/included.txt"
(cd src/main/java && tar cf - -T "../../../$T/included.txt") | (cd "$T/src-included" && tar xf -)
if [ -d stubs/java ]; then cp -r stubs/java/. "$T/src-included/"; fi

# Library resources: copied, filtered for API 29 (build/filter-res.py), compiled once.
packages=()
for d in "$T"/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$pkg" in ""|androidx.cardview|coil.base) ;; *) packages+=("$pkg") ;; esac
done
if [ "$(cat "$T/flat/.done" 2>/dev/null)" != "$(ls "$T/aar")" ]; then
  rm -rf "$T/res-filtered" "$T/flat"; mkdir -p "$T/res-filtered" "$T/flat"
  for d in "$T"/aar/*/; do
    [ -d "$d/res" ] && cp -r "$d/res" "$T/res-filtered/$(basename "$d")"
  done
  python3 build/filter-res.py "$T"/res-filtered/*
  for d in "$T"/res-filtered/*; do aapt2 compile --dir "$d" -o "$T/flat/$(basename "$d").zip"; done
  ls "$T/aar" > "$T/flat/.done"
fi
flats=()
for f in "$T"/flat/*.zip; do [ "$(basename "$f")" = app.zip ] || flats+=("$f"); done
rm -f "$T/flat/app.zip"
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
python3 build/merge-manifest.py src/main/AndroidManifest.xml "$T/AndroidManifest.xml" "$T"/aar/*/AndroidManifest.xml
extra=$(printf '%s\n' "${packages[@]}" com.pririnia.view com.obrenor.client | sort -u | paste -sd: -)
aapt2 link -I "$FW" --manifest "$T/AndroidManifest.xml" --java "$T/src-included" --auto-add-overlay \
  --no-version-vectors --extra-packages "$extra" --stable-ids build/stable-ids.txt -A src/main/assets \
  -o "$T/resources.ap_" "${flats[@]}" -R "$T/flat/app.zip"

find "$T/src-included" -name R.java -exec python3 build/fix-lstar.py {} +

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pririnia
PROPS

mkdir -p "$T/native"
if [ -f stubs/native/az_secure.c ]; then
  JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/native/az_secure.c -o "$T/native/libaz_secure.so"
fi
