#!/usr/bin/env bash
# Build step run by Maven at generate-sources: filters the sources, unpacks the AARs,
# links the resources with aapt2 and writes R classes and Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
PKG=uk.co.peldaria.photo.camera.pics

# 1. sources: src/main/java less the files that don't compile yet
rm -rf $T/src-main && mkdir -p $T/src-main
grep -v '^\s*\(#\|$\)' build-tools/excluded-sources.txt | sed 's|^|./|' > $T/excluded.lst || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | grep -vxF -f ../../../$T/excluded.lst \
  | xargs -r cp --parents -p -t ../../../$T/src-main)

# 2. AARs: classes on the class path, resources for aapt
unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$T/aar/$name
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      python3 build-tools/fixres.py "$d"
    fi
    if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked-$(basename $2)" ]; then
      mkdir -p "$2" && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
      touch "$d/.unpacked-$(basename $2)"
    fi
    # Kotlin finds a library's top-level functions (bundleOf, asLiveData...) through its .kotlin_module
    if [ -f "$d/classes.jar" ] && [ ! -f "$d/.kmod-$(basename $2)" ]; then
      unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; touch "$d/.kmod-$(basename $2)"
    fi
  done
}
unpack $T/aars/main $T/classes
mkdir -p $T/aars/test-only
for f in $T/aars/test/*.aar; do [ -e $T/aars/main/$(basename $f) ] || cp -n "$f" $T/aars/test-only/; done
unpack $T/aars/test-only $T/test-classes

# 3. resources: pins from the id classes (values/public.xml), then aapt2
python3 build-tools/genres.py src/main/java src/main/res $T/aar $T/generated-res
mkdir -p $T/flat $T/generated-sources/r
RES=""
for d in $T/aar/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -f "$d/R.txt" ]; then
    [ -f $T/flat/$name.zip ] || aapt2 compile --legacy --dir "$d/res" -o $T/flat/$name.zip
    RES="$RES -R $T/flat/$name.zip"
  fi
done
aapt2 compile --legacy --dir $T/generated-res -o $T/flat/app-generated.zip
rm -f $T/flat/app.zip; [ -d src/main/res ] && aapt2 compile --legacy --dir src/main/res -o $T/flat/app.zip
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt2 link --auto-add-overlay --no-version-vectors --manifest src/main/AndroidManifest.xml -I $FW $ASSETS \
  $RES -R $T/flat/app-generated.zip -R $T/flat/app.zip \
  --java $T/generated-sources/r -o $T/resources.ap_ --output-text-symbols $T/R.txt
python3 build-tools/libr.py $T/R.txt $T/aar $T/generated-sources/r

# 4. Robolectric's view of the app
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
P
