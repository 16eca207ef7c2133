#!/usr/bin/env bash
# Build steps that Maven has no plugin for: unpacks the AARs that the dependency plugin copied,
# makes R with aapt, writes Robolectric's test config and builds native-lib for this JVM.
# Arguments: target dir, framework-res.apk, java.home, server URL.
set -euo pipefail
target=$1 framework=$2 java_home=$3 server_url=$4
base=$(cd "$(dirname "$0")/.." && pwd)
res_args=() packages=()

unpack() { # $1: folder of .aar files, $2: class output folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
        rm -f "$2/META-INF/MANIFEST.MF"
        if [ -d "$dir/res" ]; then
            # aapt1 rejects <id name="x"/> in values: it wants <item type="id" name="x"/>.
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" -A "$base/src/main/assets" -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixsanix.SeerateMustafaHindi
PROPS

mkdir -p "$target/native"
g++ -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" -DSERVER_URL="\"$server_url\"" \
    -o "$target/native/libnative-lib.so" "$base/src/main/cpp/native-lib.cpp"
