#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): unpacks the AARs' classes into target/classes
# (test AARs into target/test-classes) and links the resources with Debian's aapt2: R classes for
# the app and for each library package that has resources, and target/resources.ap_ for Robolectric.
set -euo pipefail
T=$1 B=$2
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-exploded
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/flat"

unpack() { # aar-folder classes-folder [folder-of-aars-to-skip]
  for aar in "$1"/*.aar; do
    n=$(basename "$aar" .aar)
    if [ -n "${3:-}" ] && [ -e "$3/$n.aar" ]; then continue; fi
    d=$X/$n
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    done
    echo "$n"
  done
}
unpack "$T/aars/main" "$T/classes" > "$T/aars/main.list"
unpack "$T/aars/test" "$T/test-classes" "$T/aars/main" > /dev/null

# Debian's framework-res is API 29: a second framework apk declares the newer attributes used.
E=$T/framework-extra
if [ ! -f "$E.apk" ]; then
  mkdir -p "$E/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$E/AndroidManifest.xml"
  cat > "$E/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$E/AndroidManifest.xml" -S "$E/res" -F "$E.apk"
fi

overlays=() packages=()
while read -r n; do
  d=$X/$n
  [ -d "$d/res" ] || continue
  [ -f "$T/flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
  overlays+=(-R "$T/flat/$n.zip")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$T/aars/main.list"
rm -f "$T/flat/app.zip"
aapt2 compile --dir "$B/src/main/res" -o "$T/flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=()
[ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt2 link -I "$FW" -I "$E.apk" --manifest "$B/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${overlays[@]}" -R "$T/flat/app.zip" "${assets[@]}" --extra-packages "$extra" \
  --java "$T/generated-sources/r" -o "$T/resources.ap_"
