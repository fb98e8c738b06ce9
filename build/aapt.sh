#!/usr/bin/env bash
# Links the app's resources with the AARs' own resources through Debian's aapt (v1),
# writes the R classes and the packaged resources that Robolectric reads.
# usage: aapt.sh MANIFEST APP_RES AAR_FILES_DIR AAR_DIR GEN_DIR OUT_AP_ ASSETS [APP_EXTRA_PACKAGES]
set -euo pipefail
manifest=$1 app_res=$2 aar_files=$3 aar_dir=$4 gen=$5 out=$6 assets=${7:-} app_extra=${8:-}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar_dir" "$gen"
res_args=(-S "$app_res")
packages=(${app_extra//:/ })
# The old support library (for AHBottomNavigation and the old generation) and ActionBarSherlock
# declare the same attributes as AndroidX and Material in other formats, which aapt refuses in
# one package: their classes are taken, their resources aren't linked.
classes_only=" com.android.support.design com.actionbarsherlock.actionbarsherlock "
for aar in "$aar_files"/com.android.support.*.aar; do classes_only+="$(basename "$aar" .aar) "; done
for aar in "$aar_files"/*.aar; do
    name=$(basename "$aar" .aar)
    dest="$aar_dir/$name"
    rm -rf "$dest"
    unzip -qq -o "$aar" -d "$dest" classes.jar 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt 2>/dev/null || [ $? -eq 11 ]
    if [[ "$classes_only" == *" $name "* ]]; then rm -rf "$dest/res"; fi
    if [ -d "$dest/res" ]; then
        # aapt v1 rejects the short <id name="x"/> form and API-31 attributes it doesn't know
        find "$dest/res" -name '*.xml' -path '*values*' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
        if [ -n "$(ls -A "$dest/res")" ]; then
            res_args+=(-S "$dest/res")
            if [ -s "$dest/R.txt" ]; then
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)")
            fi
        fi
    fi
done
asset_args=()
[ -n "$assets" ] && [ -d "$assets" ] && asset_args=(-A "$assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
    -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} -F "$out"
