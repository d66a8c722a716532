#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources):
#   android-resources.sh <project basedir> <project build directory>
# 1. unzips every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
# 2. extracts their classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test)
# 3. runs Debian's aapt (v1) over src/main/res + the res/ of every main AAR (overlays), producing
#    R.java for the app package, the extra app packages and every AAR package, and a resource APK
#    for Robolectric's binary resource mode.
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(cd "$2" && pwd)
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.calnetro.energy
# app packages that import their own R but share the app's res/
EXTRA_APP_PACKAGES="com.calnetro.energy.home com.calnetro.energy.adddevice com.calnetro.energy.usercenter com.calnetro.energy.compdevicesetting com.calnetro.energy.splash com.calnetro.energy.basicFrame"

command -v aapt >/dev/null 2>&1 && [ -f "$FRAMEWORK_RES" ] || "$BASE/scripts/install-debian-tools.sh"

unpack() { # $1 = aar-files/<set>, $2 = aars/<set>, $3 = classes dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$3" && jar xf "$j")
    done
  done
  rm -rf "$3/META-INF/MANIFEST.MF"
}
unpack "$OUT/aar-files/main" "$OUT/aars/main" "$OUT/classes"
unpack "$OUT/aar-files/test" "$OUT/aars/test" "$OUT/test-classes"

GEN=$OUT/generated-sources/r
RES_OUT=$OUT/android
rm -rf "$GEN" "$RES_OUT"; mkdir -p "$GEN" "$RES_OUT"

# aapt1 does not know the res/navigation type (aapt2 only): stage a copy of the app's res
# with navigation*/ turned into xml*/ and @navigation/ references into @xml/; an R.navigation
# class is added to each R.java afterwards (same ids as R.xml)
APP_RES=$RES_OUT/res-app
cp -r "$BASE/src/main/res" "$APP_RES"
NAV_NAMES=""
for nd in "$APP_RES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$APP_RES/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do NAV_NAMES="$NAV_NAMES $(basename "$f" .xml)"; mv "$f" "$xd/"; done
  rmdir "$nd"
done
NAV_NAMES=$(echo $NAV_NAMES | tr ' ' '\n' | sort -u | tr '\n' ' ')
{ grep -rl '@navigation/' "$APP_RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'

# resource dirs: the app's first (highest priority), then every AAR's
RES_ARGS=(-S "$APP_RES")
PACKAGES=$EXTRA_APP_PACKAGES
for d in "$OUT"/aars/main/*/; do
  case "$d" in *com.android.support.*) continue;; esac # pre-AndroidX jars for their classes only: their res clash with androidx
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -d "$d/res" ] || [ -f "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES="$PACKAGES $pkg"
  fi
done
# make aapt2-era resources digestible for aapt1 (see scripts/AaptCompat.java)
aapt dump resources "$FRAMEWORK_RES" 2>/dev/null | sed -n 's#.*spec resource 0x[0-9a-f]* android:\([a-z]*/[A-Za-z0-9_.]*\).*#\1#p' | sort -u > "$RES_OUT/framework-resources.txt"
ALL_RES=(); for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do ALL_RES+=("${RES_ARGS[$i]}"); done
java "$BASE/scripts/AaptCompat.java" "$RES_OUT/framework-resources.txt" "$APP_RES/values/aaptcompat_attrs.xml" "${ALL_RES[@]}"

EXTRA=$(echo $PACKAGES | tr ' ' '\n' | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)

mkdir -p "$RES_OUT/assets"; [ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$RES_OUT/assets/"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -A "$RES_OUT/assets" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$RES_OUT/resources.ap_"
if [ -n "${NAV_NAMES// /}" ]; then
  for r in $(find "$GEN" -name R.java); do
    cls="  public static final class navigation {"
    for n in $NAV_NAMES; do
      id=$(sed -n "/public static final class xml {/,/^    }/s/.*public static final int $n=\(0x[0-9a-f]*\);.*/\1/p" "$r")
      cls="$cls public static final int $n=$id;"
    done
    sed -i "0,/public static final class xml {/s//$cls }\n    public static final class xml {/" "$r"
  done
fi
# R.styleable aliases for attrs renamed by AaptCompat: Foo_android_lStar = Foo_aaptcompat_android_lStar
# (and drop aapt's javadoc, which is 90% of the bytes: 62 R.java files shrink from ~157 MB)
strip_r() { # $1 = R.java
  awk '/^ *\/\*/ {c=1} !c && !/^ *\/\/ / {print} c && /\*\/ *$/ {c=0}' "$1" |
    sed -E 's/^( *public static (final )?int )([A-Za-z0-9_]+)_aaptcompat_android_([A-Za-z0-9_]+) *= *([0-9]+);/&\n\1\3_android_\4=\5;/' > "$1.tmp"
  mv "$1.tmp" "$1"
}
export -f strip_r
find "$GEN" -name R.java -print0 | xargs -0 -n 4 -P 4 bash -c 'for f; do strip_r "$f"; done' _
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(du -h "$RES_OUT/resources.ap_" | cut -f1) resource apk"
