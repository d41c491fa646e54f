#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that the dependency plugin copied,
# puts their classes into target/classes (test AARs into target/test-classes), makes R with aapt
# over the app's and the libraries' resources, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=()
packages=()
for scope in main test; do
    classes=$t/classes
    [ $scope = test ] && classes=$t/test-classes
    mkdir -p "$classes"
    for aar in "$t"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        [ $scope = main ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.prinonia.passwordmanager
CONFIG
