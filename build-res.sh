#!/usr/bin/env bash
# Unpacks the AARs onto the class path and links the app's resources with theirs into target/app.apk,
# writing com.torsanix.R and one R per library package (run by Maven in generate-sources).
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/aapt" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/aapt" "$t/classes" "$t/generated-sources/r"
links=() packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/aapt/$name.zip"
    links+=(-R "$t/aapt/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o "$t/aapt/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$t/app.apk" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay "${links[@]}" -R "$t/aapt/app.zip" \
  --java "$t/generated-sources/r" --extra-packages "$extra"
