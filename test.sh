# Builds the app with Capacitor's library and the AARs, then starts it under Robolectric.
set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
npm pack -q @capacitor/android@4.8.2 | xargs tar xzf
C=package/capacitor/src/main
S= P=org.apache.cordova
for a in dep/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp $d/classes.jar $a.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id /<item type="id" /' dep/*/res/values/values.xml
mkdir -p assets gen classes/com/android/tools
cp -r $C/assets/* ../src/main/assets/* assets
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $S --auto-add-overlay \
  -I dep/android-all-*.jar -A assets -F app.apk --custom-package com.getcapacitor.android --extra-packages $P
javac -nowarn -d classes -cp 'dep/*' $(find ../src gen $C/java -name '*.java')
printf 'android_merged_manifest=../src/main/AndroidManifest.xml\nandroid_resource_apk=app.apk\n' > classes/com/android/tools/test_config.properties
java -Drobolectric.conscryptMode=OFF -cp 'classes:dep/*' org.junit.runner.JUnitCore fr.evmenex.libellules.MainActivityTest
