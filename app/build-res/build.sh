#!/bin/bash
# Resource build step (Maven: exec-maven-plugin, phase generate-sources):
#   bash build-res/build.sh <app target dir>
# Needs Debian's aapt and android-framework-res, python3, and the unpacked AARs of the aars module.
set -e
here="$(cd "$(dirname "$0")" && pwd)"
exec python3 "$here/build.py" "${1:-$here/../target}"
