#!/usr/bin/env bash
# Unzips the AndroidX and library AARs (their classes into target/aar-classes.jar, which the pom
# puts on the class path from the next Maven run on) and compiles the
# resources with Debian's aapt v1 into target/app.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r
res_args=() pkgs=()
for aar in $T/aar/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt v1 rejects <id name="x"/> in values.xml
    [ -f "$dir/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
    # classes built against the old support library (android.support.*) get the AndroidX names
    if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac 'android/support/v[47]/\(view\|widget\|content\|app/Fragment\)\|android/support/annotation/' || true)" != 0 ]; then
      java -cp "$T/tools/*" build-tools/Jetify.java "$dir/classes.jar" "$dir/classes-jetified.jar"
      mv "$dir/classes-jetified.jar" "$dir/classes.jar"
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/aar-classes
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
if [ ! -f $T/aar-classes.jar ] || [ -n "$(find $T/aar -newer $T/aar-classes.jar)" ]; then
  jar cf $T/aar-classes.jar -C $T/aar-classes .
fi
pkgs+=(com.welmebex.service.sdk com.lanrafen.account com.nortanex.base com.nortanex.baidumap com.nortanex.androidutils)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages "$extra"
