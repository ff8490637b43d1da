#!/bin/bash
# Builds the native stand-ins for this machine (x86_64 or aarch64) into <outdir>, the folder that
# java.library.path names: libthfundlib.so from thfundlib.c, and libmp3lame.so, Debian's LAME
# (package libmp3lame-dev), linked in under the name the agent loads, and libflameutils.so, the
# FLameUtils glue from flameutils.c that encodes through it.
set -e
out="$1"
here="$(cd "$(dirname "$0")" && pwd)"
jdk="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libthfundlib.so" "$here/thfundlib.c"
lame="$(ls /usr/lib/*/libmp3lame.so /usr/lib/libmp3lame.so 2>/dev/null | head -n 1)"
[ -n "$lame" ] || { echo "libmp3lame.so not found: install libmp3lame-dev" >&2; exit 1; }
ln -sf "$lame" "$out/libmp3lame.so"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libflameutils.so" "$here/flameutils.c" -lmp3lame
