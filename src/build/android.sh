#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), since Maven puts no AAR on a class path:
# unpacks the AARs that Maven gathered (classes into the class output, res for aapt), makes R and
# the packaged resources with Debian's aapt, and tells Robolectric where they are.
# Usage: android.sh <project dir> <build dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

unpack_classes() { # <aar dir> <class output>
    mkdir -p "$2"
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && jar xf "$jar" && rm -rf META-INF)
    done
    return 0
}

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
# The material theme overlay reads its attributes through its library's R.
packages=(com.google.android.material)
for aar in "$target"/aar-files/*.aar "$target"/aar-test-files/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case $aar in
        */aar-test-files/*) unpack_classes "$dir" "$target/test-classes"; continue ;;
        *) unpack_classes "$dir" "$target/classes" ;;
    esac
    if [ -d "$dir/res" ]; then
        # Debian's aapt reads ids only in the older <item type="id"> form.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec \
            sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.dravevio.quran.offline.jamahiriya
PROPERTIES
