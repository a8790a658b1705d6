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
done
n=0
for r in $T/aar/*/res $C/res src/main/res; do
  n=$((n+1)); aapt2 compile --dir $r -o $T/aar/$n.zip; R="$R -R $T/aar/$n.zip"
done
aapt2 link -I $T/dep/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $R \
  -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P -o $T/app.apk
rm $T/gen/com/torririo/votera/R.java
javac -d $T/classes -cp "$T/classes:$T/dep/*" $(find $C/java $T/gen -name '*.java')
mvn -q test
