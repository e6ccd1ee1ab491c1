#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies put in target/aar-files: its classes (classes.jar and
# libs/*.jar) into target/classes, so they reach the class paths of the modules that depend on this
# one; its res/, R.txt and AndroidManifest.xml stay in target/aar/<name>/ for the resource link.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar classes && mkdir -p aar classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n"
  unzip -qo "$f" -d "aar/$n"
  for j in "aar/$n/classes.jar" aar/"$n"/libs/*.jar; do
    if [ -f "$j" ]; then
      # exit status 11: an excluded name was not in that jar
      unzip -qo "$j" -d classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
    fi
  done
done
