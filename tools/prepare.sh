#!/bin/bash
# Prepares the Maven build (called by maven-antrun in generate-sources):
#  - puts every AAR's classes.jar and libs/*.jar on the class path (unpacked into the classes folder),
#    swipelayout and SmartRefreshLayout 2.x jetified first (their bytecode uses the old support library);
#  - links src/main/res with the AARs' res through Debian's aapt: R classes and a resource apk;
#  - copies src/main/java and stubs/, less the files named in kept-out.txt, to the folders Maven compiles;
#  - writes Robolectric's test_config.properties.
#  AAR files come from maven-dependency-plugin's copy-dependencies.
# Arguments: build folder, jetifier class path, framework-res.apk.
set -euo pipefail
B=$1; JCP=$2; FW=$3
ROOT=$(pwd)
A=$B/aars
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
for f in "$B"/aar-files/*.aar; do
  d="$A/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true; }
done

for d in "$A"/*/; do
  jar="$d/classes.jar"
  case "$d" in
    */library-1.2.0*/|*/refresh-*-2.1.0*/)
      if [ -f "$jar" ] && [ ! -f "$d/classes-jetified.jar" ]; then
        java -cp "$JCP" tools/Jetify.java "$jar" "$d/classes-jetified.jar"
      fi
      jar="$d/classes-jetified.jar";;
  esac
  stamp="$d/.unpacked"
  if [ ! -f "$stamp" ]; then
    for j in "$jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$B/classes" -x 'META-INF/*' 2>/dev/null; fi
    done
    touch "$stamp"
  fi
  # aapt 1 reads no <id name=../> (aapt2 only)
  if [ -d "$d/res" ]; then
    { grep -rl '<id name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  fi
done

sargs=(); pkgs=()
for d in "$A"/*/; do
  [ -d "$d/res" ] && sargs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sargs[@]}" \
  -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$extra"

grep -v '^#' kept-out.txt | grep -v '^$' > "$B/kept-out.list" || true
for s in src/main/java:src-main stubs:src-stubs; do
  from=${s%%:*}; to="$B/${s##*:}"
  rm -rf "$to"; mkdir -p "$to"
  find "$from" -type f \( -name '*.java' -o -name '*.kt' \) | { grep -vxF -f "$B/kept-out.list" || true; } \
    | sed "s|^$from/||" | tar -C "$from" -cf - -T - | tar -C "$to" -xf -
done
echo "Kept out of the build: $(grep -c '^src/main/java/' "$B/kept-out.list" || true) first-commit source files, $(grep -c '^stubs/' "$B/kept-out.list" || true) stand-in files (see kept-out.txt)"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.brirerel.huejieoa
P

# Key pair of the OA server stand-in (stubs/oaserver, https for updates.example); the same file is the
# test JVM's trust store (pom argLine: javax.net.ssl.trustStore, password changeit).
if [ ! -f "$B/stub-server.jks" ]; then
  keytool -genkeypair -alias oa-server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=updates.example" \
    -ext "SAN=dns:updates.example,dns:oa-server.example" -keystore "$B/stub-server.jks" -storetype JKS \
    -storepass changeit -keypass changeit -noprompt 2>/dev/null
fi
