#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes in target/classes and
# lets Debian's aapt build R and target/resources.ap_ from the app's and the libraries' resources.
set -e
cd "$(dirname "$0")"
res=() pkgs=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
