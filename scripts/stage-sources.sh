#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources): stage-sources.sh <project basedir> <build directory> <list>
# Links into <build directory>/stage/java the parts of src/main/java named in the list (one path a line,
# relative to src/main/java; a line "!path" leaves that path out again). Both compilers read the staged tree,
# and the stand-ins under stubs/android; so parts that do not compile yet stay out of the build until their gaps are filled.
set -euo pipefail
SRC=$(cd "$1" && pwd)/src/main/java
STAGE=$2/stage/java
rm -rf "$STAGE"; mkdir -p "$STAGE"
while read -r line; do
  line=${line%%#*}; line=$(echo $line)
  [ -n "$line" ] || continue
  if [ "${line:0:1}" = "!" ]; then
    find "$STAGE/${line:1}" \( -type l -o -type f \) -delete 2>/dev/null || true
    continue
  fi
  (cd "$SRC" && find "$line" -type f \( -name "*.kt" -o -name "*.java" \) 2>/dev/null || true) | while read -r f; do
    mkdir -p "$STAGE/$(dirname "$f")"; ln -sf "$SRC/$f" "$STAGE/$f"
  done
done < "$3"
# stand-ins for libraries that are not served (stubs/android, see README) compile with the app
STUBS=$(cd "$1" && pwd)/stubs/android
[ -d "$STUBS" ] && (cd "$STUBS" && find . -type f \( -name "*.kt" -o -name "*.java" \)) | while read -r f; do
  mkdir -p "$STAGE/$(dirname "$f")"; ln -sf "$STUBS/${f#./}" "$STAGE/${f#./}"
done
echo "staged $(find "$STAGE" -type l | wc -l) source files"
