#!/bin/bash
# Unpacks every copied AAR into target/aar/<group.artifact-version>/ and merges the classes of its
# classes.jar and libs/*.jar into target/classes, so that they land in this module's jar.
set -e
target="$1"
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$target/aar/$name"
  unzip -q -o "$aar" -d "$target/aar/$name"
  for jar in "$target/aar/$name/classes.jar" "$target/aar/$name"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
  done
done
true
