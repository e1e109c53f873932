#!/usr/bin/env bash
# Unzips each AAR of target/aar, puts its classes on the class path and writes R with aapt.
set -e
cd target/aar
for aar in *.aar; do
    mkdir -p "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
    case "$aar" in
        monitor.aar|espresso-idling-resource.aar) classes=../test-classes ;;
        *) classes=../classes ;;
    esac
    [ ! -f "${aar%.aar}/classes.jar" ] || unzip -qo "${aar%.aar}/classes.jar" -d "$classes"
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --custom-package fr.peldatec.app --extra-packages android.support.v7.recyclerview \
    -M src/main/AndroidManifest.xml -S src/main/res -S target/aar/recyclerview-v7/res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
