#!/usr/bin/env bash
# Links the app's resources with the AARs' own resources through Debian's aapt (v1),
# writes the R classes and the packaged resources that Robolectric reads.
# usage: aapt.sh MANIFEST APP_RES AAR_FILES_DIR AAR_DIR GEN_DIR OUT_AP_ ASSETS [APP_EXTRA_PACKAGES]
set -euo pipefail
manifest=$1 app_res=$2 aar_files=$3 aar_dir=$4 gen=$5 out=$6 assets=${7:-} app_extra=${8:-}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar_dir" "$gen"
res_dirs=("$app_res")
packages=(${app_extra//:/ })
# ActionBarSherlock and the old support library (com.android.support:*, for AHBottomNavigation and
# the old generation) come after the others, so that where they define a resource that AndroidX
# or Material define too, the newer one stands (aapt takes the first); their attribute
# definitions that clash with those give way through old_attrs.py.
old_res=()
for aar in "$aar_files"/*.aar; do
    name=$(basename "$aar" .aar)
    dest="$aar_dir/$name"
    rm -rf "$dest"
    unzip -qq -o "$aar" -d "$dest" classes.jar 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt 2>/dev/null || [ $? -eq 11 ]
    if [ -d "$dest/res" ]; then
        # aapt v1 rejects the short <id name="x"/> form and API-31 attributes it doesn't know
        find "$dest/res" -name '*.xml' -path '*values*' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
        if [ -n "$(ls -A "$dest/res")" ]; then
            case "$name" in
                com.android.support.*|com.actionbarsherlock.*) old_res+=("$dest/res") ;;
                *) res_dirs+=("$dest/res") ;;
            esac
            if [ -s "$dest/R.txt" ]; then
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)")
            fi
        fi
    fi
done
# the old design library's classes read the R of appcompat-v7, whose resources AndroidX's appcompat carries
[ -d "$aar_dir/com.android.support.design/res" ] && packages+=(android.support.v7.appcompat)
python3 "$(dirname "$0")/old_attrs.py" "${old_res[@]}" -- "${res_dirs[@]}"
res_args=()
for dir in "${res_dirs[@]}" "${old_res[@]}"; do res_args+=(-S "$dir"); done
asset_args=()
[ -n "$assets" ] && [ -d "$assets" ] && asset_args=(-A "$assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
    -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} -F "$out"
