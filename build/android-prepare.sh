#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin). Inputs: target/aars/* (unpacked by
# maven-dependency-plugin). Outputs:
#   target/aar-classes/...                 classes of every AAR's classes.jar and libs/*.jar, and the
#                                          libraries' R classes; target/classes starts each build
#                                          as a hard-linked copy of it, so no class of a file taken
#                                          off the source list outlives it
#   target/generated-sources/r/**/R.java   R for the app and for every AAR package
#   target/android/resources.ap_           compiled resources + binary manifest (aapt)
#   target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p $T/aar-classes $T/generated-sources/r $T/android $T/generated-test-resources/robolectric/com/android/tools

# 0. unzip each copied .aar once into target/aars/<name>/
for aar in $AARS/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; rm -f $T/aar-classes/.stamp   # a new AAR's classes are unpacked below
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'AndroidManifest.xml' 'R.txt' 'res/*' 'assets/*' -d "$d" 2>/dev/null || true
    # aapt (v1) does not know aapt2's <id name="x"/> shorthand
    if [ -d "$d/res" ]; then
      # framework-res.apk is API 29: drop qualifier dirs for API 30+ (only used on newer devices)
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' {} +
      # ... nor android:lStar (API 31), used by androidx.core's ColorStateListItem
      { grep -rlE 'android:lStar' "$d/res" || true; } | xargs -r sed -i -E -e 's#<attr name="android:lStar"\s*/>##g' -e 's# android:lStar="[^"]*"##g'
      # ... nor a format on a framework attribute (constraintlayout), nor aapt2's <macro> (material):
      # each @macro/x is replaced by the macro's value
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      python3 build/inline-macros.py "$d/res"
      # ... nor a dimen written as a fraction
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # ... nor a layout naming an id before the view that declares it
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
  fi
done

# 1. classes (newest first wins is irrelevant: duplicates are removed via dependencyManagement)
stamp=$T/aar-classes/.stamp
aar_list=$(ls $AARS/*.aar)   # an AAR added since the stamp unpacks again (its jar entries carry old dates)
if [ ! -f $stamp ] || [ "$(cat $stamp)" != "$aar_list" ] || [ -n "$(find $AARS -name classes.jar -newer $stamp -print -quit)" ]; then
  for jar in $AARS/*/classes.jar $AARS/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d $T/aar-classes -x 'META-INF/MANIFEST.MF'
  done
  echo "$aar_list" > $stamp
fi

# 2. resources of the app plus every AAR that has some, R for every AAR package
res_args=(-S src/main/res)
pkgs=()
for d in $AARS/*/; do
  m=$d/AndroidManifest.xml
  [ -f "$m" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.selvemex.tv' | paste -sd: -)
# aapt runs again only when the manifest or a resource changed. The app's R goes to the compilers;
# the libraries' R classes (about 150 large files that only the libraries' own classes read) are
# compiled once here by javac straight into target/classes.
rstamp=$T/aar-classes/.rstamp
if [ ! -f $rstamp ] || [ -n "$(find src/main/AndroidManifest.xml src/main/res $AARS -newer $rstamp -print -quit)" ]; then
  rm -rf $T/android/r $T/generated-sources/r/*
  mkdir -p $T/android/r $T/generated-sources/r/com/selvemex/tv
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FW" \
    -J $T/android/r --extra-packages "$extra" \
    -F $T/android/resources.ap_
  mv $T/android/r/com/selvemex/tv/R.java $T/generated-sources/r/com/selvemex/tv/
  find $T/android/r -name R.java > $T/android/r-files.txt
  javac -J-Xmx2g -nowarn -encoding UTF-8 --release 17 -implicit:none -d $T/aar-classes @$T/android/r-files.txt
  touch $rstamp
fi

rm -rf $T/classes
cp -al $T/aar-classes $T/classes

# 3. Robolectric: binary resources from the .ap_
cat > $T/generated-test-resources/robolectric/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.selvemex.tv
PROPS
