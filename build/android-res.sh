#!/usr/bin/env bash
# Builds the Android side that Maven can't: unpacks the AARs onto the class paths, makes
# public.xml from the first commit's R tables, runs aapt for R.java and the resource package,
# and writes Robolectric's test_config.properties. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
for tool in aapt unzip; do
  command -v $tool >/dev/null || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null; break; }
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] || { apt-get update -qq && apt-get install -y -qq android-framework-res >/dev/null; }

unpack() { # $1 aar, $2 classes dir
  local name dir; name=$(basename "$1" .aar); dir=$T/aar/unpacked/$name
  rm -rf "$dir"; mkdir -p "$dir" "$2"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"#\1#g' {} +
    RES_DIRS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
RES_DIRS=(); PKGS=()
for a in $T/aar/main/*.aar; do unpack "$a" $T/aar/classes; done
MAIN_RES=("${RES_DIRS[@]}"); MAIN_PKGS=("${PKGS[@]}")
for a in $T/aar/test/*.aar; do unpack "$a" $T/test-classes; done
RES_DIRS=("${MAIN_RES[@]}"); PKGS=("${MAIN_PKGS[@]}")

# The PDF library's native part, built for this machine (stubs/cfcasign).
bash stubs/cfcasign/build.sh $T/native

python3 build/public-xml.py $T/res-gen src/main/java/com/calledex/tenderee src/main/res $T/aar/unpacked

MODULES=(cert common connection invoice_module main my organization payment scan seal service update user)
EXTRA=$(printf 'com.calledex.tenderee.%s:' "${MODULES[@]}")$(printf '%s:' "${PKGS[@]}" | sort -u | tr -d '\n')
mkdir -p $T/generated-sources/r $T/test-config/com/android/tools
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S $T/res-gen -S src/main/res "${RES_DIRS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "${EXTRA%:}" \
  -F $T/resources.ap_ 2> >(grep -v 'is beyond type entryCount' >&2)
# The pom keeps the first commit's organization/R.java out by path; the generated one moves aside.
mkdir -p $T/generated-sources/r-org
mv $T/generated-sources/r/com/calledex/tenderee/organization/R.java $T/generated-sources/r-org/R.java
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.calledex.tenderee
PROPS

# Libraries built before AndroidX, and arouter-compiler, name the support library: rewrite as Jetifier would.
python3 build/jetify.py $T/aar/classes/com $T/processor/arouter-compiler.jar
# Every build compiles all sources at once (arouter-compiler needs every @Route in one run).
rm -rf $T/classes $T/generated-sources/annotations
mkdir -p $T/classes && cp -r $T/aar/classes/. $T/classes/
