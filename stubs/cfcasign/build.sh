#!/usr/bin/env bash
# Builds the cfcaSign stand-in (cfcasign.c, see its top) with gcc and the JDK's JNI headers into
# DIR/libcfcaSign.so (DIR: the first argument, default target/native). Tests find it through
# -Djava.library.path=target/native.
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT=${1:-target/native}
command -v gcc >/dev/null || { apt-get update -qq && apt-get install -y -qq gcc libc6-dev >/dev/null; }
JDK=${JAVA_HOME:-}
[ -f "$JDK/include/jni.h" ] || JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -I"$JDK/include" -I"$JDK/include/linux" -o "$OUT/libcfcaSign.so" stubs/cfcasign/cfcasign.c
