#!/bin/sh
# Builds the native stand-ins for the machine it runs on (x86_64 or aarch64) into <outdir>:
#   libthfundlib.so   - stand-in for the project's libthfundlib (thfundlib.c: every method returns NULL)
#   libflameutils.so  - native part of the com.pocketdigi.utils.FLameUtils stand-in (flame.c, LAME)
#   libmp3lame.so     - link to Debian's libmp3lame (package libmp3lame-dev), for System.loadLibrary("mp3lame")
# Run the program with -Djava.library.path=<outdir>.
# Usage: stubs/native/build.sh <outdir>
set -eu

if [ $# -ne 1 ]; then
    echo "usage: $0 <outdir>" >&2
    exit 2
fi
OUT=$1
SRC=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$OUT"

# JNI headers: $JAVA_HOME, else the JDK that holds javac.
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
if [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    echo "no jni.h under $JAVA_HOME/include" >&2
    exit 1
fi
JNI_INC="-I$JAVA_HOME/include -I$JAVA_HOME/include/linux"
CC=${CC:-gcc}

$CC -shared -fPIC -O2 -Wall $JNI_INC -o "$OUT/libthfundlib.so" "$SRC/thfundlib.c"
$CC -shared -fPIC -O2 -Wall $JNI_INC -o "$OUT/libflameutils.so" "$SRC/flame.c" -lmp3lame

# Debian's libmp3lame for this machine's multiarch directory.
MULTIARCH=$($CC -print-multiarch 2>/dev/null || true)
LAME=""
for candidate in "/usr/lib/$MULTIARCH/libmp3lame.so" "/usr/lib/$MULTIARCH/libmp3lame.so.0" \
        /usr/lib/*/libmp3lame.so /usr/lib/*/libmp3lame.so.0 /usr/lib/libmp3lame.so /usr/lib/libmp3lame.so.0; do
    if [ -e "$candidate" ]; then
        LAME=$(readlink -f "$candidate")
        break
    fi
done
if [ -z "$LAME" ]; then
    echo "libmp3lame not found (install libmp3lame-dev)" >&2
    exit 1
fi
ln -sf "$LAME" "$OUT/libmp3lame.so"
echo "built $OUT/libthfundlib.so $OUT/libflameutils.so, linked $OUT/libmp3lame.so -> $LAME"
