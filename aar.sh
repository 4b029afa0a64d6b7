#!/usr/bin/env bash
# Run by pom.xml: unpacks the support library's AARs (copied to target/aar), puts their classes in
# target/classes, and makes R and target/resources.ap_ with Debian's aapt from src/main/res and the
# resources of each AAR, with an R for each AAR's own package too.
set -eu
cd target
mkdir -p classes gen
res=() pkgs=()
for aar in aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_ \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
