#!/bin/bash -e
# Does what Maven can't (AARs, aapt2, Capacitor's sources), then runs the tests.
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
T=target C=node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android R=
mkdir -p $T/aar
for a in $T/dep/*.aar; do
  x=$T/aar/$(basename $a .aar)
  unzip -oq $a -d $x
  unzip -oq $x/classes.jar -d $T/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
  if [ -d $x/res ]; then aapt2 compile --dir $x/res -o $x.zip; R="$R -R $x.zip"; fi
done
aapt2 compile --dir $C/res -o $T/aar/capacitor.zip
aapt2 compile --dir src/main/res -o $T/aar/app.zip
aapt2 link -I $T/dep/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $R \
  -R $T/aar/capacitor.zip -R $T/aar/app.zip -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P -o $T/app.apk
rm $T/gen/com/torririo/votera/R.java
javac -d $T/classes -cp "$T/classes:$T/dep/*" $(find $C/java $T/gen -name '*.java')
mvn -q test
