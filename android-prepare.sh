#!/bin/sh
# Unpacks the AARs that Maven resolved (their classes into target/classes, or target/test-classes
# for test-only ones), runs aapt to make R for the app and each library package plus the resource
# APK, and writes the test config that Robolectric reads. Run by exec-maven-plugin.
set -e
target="$1"
base="$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
out="$target/aars"
mkdir -p "$out" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar, destination for classes
  name=$(echo "$1" | tr / _)
  dir="$out/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  echo "$dir"
}

main=$(tr ':' '\n' < "$target/aars-main.txt")
all=$(tr ':' '\n' < "$target/aars-all.txt")
res=""
packages=""
for aar in $main; do
  dir=$(unpack "$aar" "$target/classes")
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages="${packages:+$packages:}$pkg"
done
for aar in $all; do
  case " $main " in *" $aar "*) ;; *) unpack "$aar" "$target/test-classes" > /dev/null ;; esac
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(cd "$base" && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=org.milevik.qrcopier
EOF
