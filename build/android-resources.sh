#!/usr/bin/env bash
# The Android steps of the build (Maven's generate-sources phase runs it with the target dir):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes; Robolectric's own AARs in target/test-classes), and links
# src/main/res, src/main/assets and the AARs' res/ with Debian's aapt into target/resources.ap_,
# writing the libraries' R classes to target/generated-sources/r.
set -euo pipefail
target=${1:-target}
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] ||
  { echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

unpacked=$target/aars/unpacked
gen=$target/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes"

res=() packages=()
for kind in main test; do
  classes=$target/classes
  [ $kind = test ] && classes=$target/test-classes
  for aar in "$target"/aars/$kind/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ $kind = main ] && [ -d "$dir/res" ]; then
      # aapt v1 reads ids declared as <item type="id">, not aapt2's <id name="..."/>
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f --auto-add-overlay --no-version-vectors -m \
  -M "$base/src/main/AndroidManifest.xml" -I $framework "${assets[@]}" \
  -S "$base/src/main/res" "${res[@]}" \
  -F "$target/resources.ap_" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# the app's own R classes are given in src/main/java
rm -rf "$gen/com/zalrania"
