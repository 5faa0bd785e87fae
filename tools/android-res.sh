#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources):  android-res.sh BASEDIR subset|all [BUILD_DIR]
#  1. unpack target/aars/*.aar (copied there by maven-dependency-plugin) into target/aar/<name>/,
#     patch their res/ for aapt v1 (tools/fixres.py), put classes.jar + libs/*.jar content into target/classes
#  2. aapt: src/main/res + every AAR res/ -> target/generated-sources/r/**/R.java + target/app.ap_ (resources.arsc, manifest, assets)
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
#  4. subset mode: copy the files named in compile-list.txt from src/main/java to target/src-subset
set -euo pipefail
B=$(cd "$1" && pwd); MODE=${2:-subset}; T=${3:-$B/target}
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
ANDROID_JAR=$T/aapt/android-all-14.jar      # framework resources for -I (copied by maven-dependency-plugin)

# 1. AARs
STAMP=$T/classes/META-INF/aars.stamp
if [ ! -f "$STAMP" ] || [ -n "$(find "$T/aars" -name '*.aar' -newer "$STAMP")" ]; then
  rm -rf "$T/aar"; mkdir -p "$T/classes/META-INF"
  for f in "$T"/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' '*module-info.class' 'META-INF/versions/*' >/dev/null 2>&1
    done
  done
  python3 "$B/tools/fixres.py" "$T"/aar/*/res
  touch "$STAMP"
fi

# 2. aapt
RES=(-S "$B/src/main/res"); EXTRA=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && EXTRA+=("$p")
done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
# aapt v1 refuses asset names outside printable ASCII ("Invalid filename", such as audio/es/1_1_Génesis.mp3):
# it is told to skip them (after its default ignore patterns), and step 2b adds them to the package
REFUSED=(); IGNORE='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'
[ -d "$B/src/main/assets" ] && while IFS= read -r -d '' f; do REFUSED+=("${f#./}"); IGNORE+=":!$(basename "$f")"; done \
  < <(cd "$B/src/main/assets" && LC_ALL=C find . -type f -name '*[! -~]*' -print0)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$ANDROID_JAR" "${RES[@]}" "${ASSETS[@]}" \
  --ignore-assets "$IGNORE" -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" -F "$T/app.ap_"
# 2b. the assets aapt refused, stored under their own names as aapt stores its assets
[ ${#REFUSED[@]} -eq 0 ] || python3 - "$T/app.ap_" "$B/src/main/assets" "${REFUSED[@]}" <<'PY'
import sys, zipfile
with zipfile.ZipFile(sys.argv[1], 'a') as apk:
    for name in sys.argv[3:]:
        apk.write(sys.argv[2] + '/' + name, 'assets/' + name, zipfile.ZIP_STORED)
PY

# 3. Robolectric: same file Android Gradle Plugin writes for includeAndroidResources=true
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
PROPS

# 4. allow-listed sources (globs allowed, relative to src/main/java; '#' comments), less tools/left-out.txt
if [ "$MODE" = subset ]; then
  rm -rf "$T/src-subset"; mkdir -p "$T/src-subset"
  cd "$B/src/main/java"; shopt -s globstar nullglob
  while read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs)   # strip comments/space
    [ -z "$line" ] && continue
    files=($line); [ ${#files[@]} -eq 0 ] && { echo "compile-list.txt: no match: $line" >&2; exit 1; }
    cp --parents "${files[@]}" "$T/src-subset/"
  done < "$B/compile-list.txt"
  sed 's/#.*//' "$B/tools/left-out.txt" | while read -r f; do [ -n "$f" ] && rm -f "$T/src-subset/$f"; done
  echo "android-res.sh: staged $(find "$T/src-subset" -type f | wc -l) source files from compile-list.txt"
else
  # all: every file of src/main/java but those in tools/left-out.txt
  rm -rf "$T/src-all"; mkdir -p "$T/src-all"; cp -r "$B/src/main/java/." "$T/src-all/"
  sed 's/#.*//' "$B/tools/left-out.txt" | while read -r f; do [ -n "$f" ] && rm -f "$T/src-all/$f"; done
fi
