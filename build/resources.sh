#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the aars onto the class folders, compiles and links the resources with Debian's aapt2
# (R classes for the app, its own packages and the libraries; the resource apk that Robolectric loads).
# Its manifest check predates <queries>, so manifest errors are warnings.
set -euo pipefail
out=$1 rpackages=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/aapt" "$out/classes" "$out/test-classes/com/android/tools"

# 1. aars: classes.jar and libs/*.jar into the class folder of their scope; res compiled once.
packages=""
for scope in main test; do
  classes="$out/classes"; [ $scope = test ] && classes="$out/test-classes"
  for aar in "$out/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar) dir="$out/aar/$scope/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
      done
    fi
    [ $scope = main ] || continue
    package=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    # The checked-in src/main/java/androidx/cardview/R.java stands for cardview's R.
    [ "$package" = androidx.cardview ] || packages="$packages:$package"
    if [ -d "$dir/res" ] && [ ! -f "$out/aapt/$name.zip" ]; then
      aapt2 compile --dir "$dir/res" -o "$out/aapt/$name.zip"
    fi
  done
done

# 2. The app's resources, linked last so that they win.
rm -f "$out/aapt/app.zip"
app=()
if [ -d "$root/src/main/res" ]; then
  aapt2 compile --dir "$root/src/main/res" -o "$out/aapt/app.zip"
  app=(-R "$out/aapt/app.zip")
fi
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

# 3. The ids of the checked-in cardview R.java are pinned, so that the resource table gives them.
awk '/static final class/ { type = $5 }
     type != "styleable" && /static final int [A-Za-z_0-9]+ = 0x/ {
       name = $5; if (type == "style") gsub("_", ".", name); sub(";", "", $7)
       print "com.lorvimex.ocajavatest:" type "/" name " = " $7 }' \
  "$root/src/main/java/androidx/cardview/R.java" > "$out/aapt/stable-ids.txt"

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
libraries=()
for zip in "$out"/aapt/*.zip; do [ "$zip" = "$out/aapt/app.zip" ] || libraries+=(-R "$zip"); done
aapt2 link -I "$framework" --auto-add-overlay --warn-manifest-validation --manifest "$root/src/main/AndroidManifest.xml" "${assets[@]}" \
  --java "$out/generated-sources/r" --extra-packages "${rpackages}${packages}" \
  --stable-ids "$out/aapt/stable-ids.txt" "${libraries[@]}" "${app[@]}" -o "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.lorvimex.ocajavatest
PROPERTIES
