#!/bin/bash
# Run by Maven in generate-sources (exec-maven-plugin). Unpacks the AARs that the dependency
# plugin copied into target/aar, puts their classes.jar where javac and surefire read classes
# (the test-only ones into target/test-classes), then has Debian's aapt make R, for the app's two
# packages and each library whose R.txt is not empty, and the resource package Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=()
packages=com.example.kwonhyungsub.password
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
    dir=$T/aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case "$aar" in
        */main/*) out=$T/classes; res+=(-S "$dir/res") ;;
        *) out=$T/test-classes ;;
    esac
    unzip -qo "$dir/classes.jar" -d "$out"
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$packages" -F $T/resources.ap_
