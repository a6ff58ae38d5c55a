#!/usr/bin/env bash
# Puts the classes of the AAR libraries on the class path and makes R and the resource table with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; x=$t/aar-x; gen=$t/generated-sources/r
rm -rf "$x" "$gen"; mkdir -p "$x" "$gen" $t/classes $t/test-classes
res=(); pkgs=(com.yalantis.ucrop com.bytedance.sdk.openadsdk)
for scope in compile runtime provided test; do
  for aar in $t/aars/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=$x/$(basename "$aar" .aar); out=$t/classes; [ $scope = test ] && out=$t/test-classes
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x "META-INF/*" -d "$out" >/dev/null; done
    # test AARs bring classes only; the support library beside AndroidX brings classes only too
    case "$scope $(basename "$aar")" in test*|*support-*) continue;; esac
    if [ -d "$d/res" ]; then
      # aapt 1 cannot read these three forms in the libraries' res/
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#(<attr) format="[^"]*" (name="android:)#\1 \2#g' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -J "$gen" --extra-packages "$extra" -F $t/app.ap_
# The app keeps R.style, R.styleable and R.xml by hand (R$style.java, R$styleable.java, R$xml.java).
awk '/^    public static final class (style|styleable|xml) \{/{skip=1} !skip{print} skip&&/^    \}/{skip=0}' \
  "$gen/com/norrelor/cn/R.java" > "$gen/R.tmp" && mv "$gen/R.tmp" "$gen/com/norrelor/cn/R.java"
