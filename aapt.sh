#!/bin/bash
# Merges the app's and the aars' resources, writes R for each package and the resource apk for Robolectric.
set -e
t=$PWD/target; gen=$t/generated-sources/r; mkdir -p $gen $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res); pk=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo $a)
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo $d/classes.jar -x 'META-INF/*')
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && res+=(-S $d/res)
  pk+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $gen --extra-packages "$(IFS=:; echo "com.pelvolix.framework:${pk[*]}")" -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pelvolix.mira\n' $t/resources.ap_ $PWD/src/main/AndroidManifest.xml > $t/test-classes/com/android/tools/test_config.properties
