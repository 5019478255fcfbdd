#!/usr/bin/env bash
# Dex step of the Maven build (process-classes): turns the app's own classes into classes.dex with
# the dx dexer (dalvik-dx from Maven Central) and puts it into target/android/resources.ap_, so that
# the package that Robolectric runs holds a classes.dex as an installed APK does.
#
# Usage: dex.sh <project.build.directory> <java.home>
set -euo pipefail
BUILD=$1
JAVA=$2/bin/java
OUT=$BUILD/android
STAGE=$OUT/dex-input
rm -rf "$STAGE"; mkdir -p "$STAGE/com"
cp -r "$BUILD/classes/com/belvalin" "$STAGE/com/"
"$JAVA" -cp "$OUT/dx.jar" com.android.dx.command.Main --dex --min-sdk-version=26 \
  --output="$OUT/classes.dex" "$STAGE"
(cd "$OUT" && "$2/bin/jar" -u -M -f resources.ap_ classes.dex)
echo "dex.sh: $(stat -c %s "$OUT/classes.dex") bytes of classes.dex in $OUT/resources.ap_"
