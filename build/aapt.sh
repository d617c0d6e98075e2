#!/usr/bin/env bash
# Unpacks every AAR (classes onto the class path, res for aapt) and makes R and the resources .ap_
# with Debian's aapt: called by Maven in generate-sources (pom.xml), from the project folder.
set -euo pipefail
out=target
mkdir -p "$out/aar" "$out/classes" "$out/android" "$out/generated-sources/r"
IFS=: read -r -a aars < "$out/aars.txt" || true
res_args=()
packages=()
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] &&
       [ "$(unzip -p "$dir/classes.jar" | grep -c "${pkg//.//}/R\\$")" -gt 0 ]; then
      packages+=("$pkg")
    fi
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets \
  -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-sources/r" \
  -F "$out/android/resources.ap_"
