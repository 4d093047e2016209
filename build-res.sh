#!/bin/sh
# Unpack AAR dependencies (copied by maven-dependency-plugin) and run Debian's aapt.
# usage: build-res.sh BASEDIR BUILDDIR   (called by exec-maven-plugin in generate-sources)
set -eu
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/aar/classes" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/aar/classes" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets"
RES="-S $B/src/main/res"; EXTRA=""
for aar in "$T"/aar/all/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar/x/$n"
  unzip -q -o "$aar" -d "$d"
  # classes of main-scope AARs go to target/aar/classes (kotlinc's -cp; copied into target/classes
  # below for javac and surefire), those of test-only AARs (androidx.test:monitor) to target/test-classes
  if [ -f "$T/aar/main/$n.aar" ]; then out="$T/aar/classes"; else out="$T/test-classes"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]   # 11: nothing to exclude
  done
  [ "$out" = "$T/aar/classes" ] || continue
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$EXTRA:" in *":$p:"*) ;; *) EXTRA="$EXTRA${EXTRA:+:}$p";; esac
  fi
done
# OneSignal is a stand-in in stubs/ with no AAR, but the app code imports com.onesignal.R
case ":$EXTRA:" in *":com.onesignal:"*) ;; *) EXTRA="$EXTRA:com.onesignal";; esac
cp -r "$T/aar/classes/." "$T/classes/"
cp -r "$B/src/main/assets/." "$T/assets/"
set -x
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" $RES -I "$FW" \
  -A "$T/assets" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"
# the manifest declares a permission, so aapt writes Manifest.java too; src/main/java holds at.fensadex.shaker.Manifest
find "$T/generated-sources/r" -name Manifest.java -delete
