#!/usr/bin/env bash
# Build step (run by Maven): puts the AARs' classes in target/classes, makes R and the resource table
# with Debian's aapt, and tells Robolectric where they are.
set -e
t=target; rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/r $t/test-classes/com/android/tools
res=(-S src/main/res); packages=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename $aar .aar); unzip -qo $aar -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] || continue
  # aapt v1 rejects these newer forms
  [ ! -f $d/res/values/values.xml ] || sed -i -E '/android:lStar/d; s/<id name=/<item type="id" name=/g;
    s/<attr format="[^"]*" name="android:/<attr name="android:/g' $d/res/values/values.xml
  res+=(-S $d/res); packages+=($(grep -o -m1 ' package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=pro.mellario.tv\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
