#!/usr/bin/env bash
# Run by Maven at generate-sources, after the support library's AARs are copied to target/aar:
# unpacks each AAR, puts its classes.jar on the class path (androidx.test's on the test class path
# only) and has Debian's aapt make R, with the R classes of the libraries that carry resources,
# and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"

res=(-S ../src/main/res)
packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    if [[ $aar == aar/androidx.test* ]]; then
        mkdir -p test-classes && (cd test-classes && jar xf "../$dir/classes.jar")
        continue
    fi
    mkdir -p classes && (cd classes && jar xf "../$dir/classes.jar")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done

mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F resources.ap_
