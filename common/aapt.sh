#!/bin/sh
# Run by each app module's build (antrun, generate-sources): puts its AARs' classes on the class
# path, then has aapt make R and target/app.ap_ from the manifest, the app's res, common/res, the
# AARs' res and common/assets, and points Robolectric at app.ap_.
# $1: the app module's folder, $2: its target folder.
set -e
app=$1
t=$2
common=$app/../common

# $1: a folder of AARs, $2: where their classes go.
unpack() {
    mkdir -p "$2"
    for a in "$1"/*.aar; do
        [ -f "$a" ] || continue
        unzip -qo "$a" -d "${a%.aar}"
        unzip -qo "${a%.aar}/classes.jar" -d "$2"
    done
}
unpack "$t/aar" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

res=""
packages=""
for d in "$t"/aar/*/; do
    [ -d "$d/res" ] && res="$res -S $d/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done

mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$app/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$app/res" -S "$common/res" $res -A "$common/assets" \
    -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "${packages#:}"
echo "android_resource_apk=$t/app.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
