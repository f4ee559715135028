#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that copy-dependencies put in target/aar,
# puts their classes on the class path (target/classes), and compiles the app's resources and
# assets with theirs into target/resources.ap_ for Robolectric, with R classes for their packages.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/generated-sources/r"
res=() packages=()
for aar in "$T"/aar/*.aar; do
    d="$T/aar-unpacked/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" -A src/main/assets -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is the hand-written com.elvonia.niit.R; res/values/public.xml pins its ids.
rm "$T/generated-sources/r/com/elvonia/niit/R.java"
