#!/usr/bin/env bash
# The start command: builds the app, starts the backend stand-in on loopback, points the app at it
# (the meet.server.url setting) and runs the app under Robolectric from the manifest's launcher,
# on a device in Chinese, driven by lines on stdin: tap <id name or shown text>, hold <id or text>,
# swipe <id or text> left|right|up|down, type <id name or hint> <text> (a date picker: yyyy-MM-dd), back,
# shot <file.png>, screen, send <id name>,
# start <activity> [name=text ...], restart, receive <user id> <text> (another user's IM message),
# notification (taps the newest notification), wechat install|-1|-2 (WeChat on the device; its pay answer:
# an error or a cancel, never paid: "wechat 0" is refused, as nothing is paid here),
# expire (the backend expires its tokens). The backend prints the SMS codes it "sends".
# MEET_PORT picks the backend's port (8686); MEET_RELEASE=<version name> makes it offer a newer version,
# MEET_RELEASE="<version name> required" a forced one (older apps' other requests answered "version too low").
set -euo pipefail
cd "$(dirname "$0")/.."
port=${MEET_PORT:-8686}
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null
cp="target/test-classes:target/classes:$(cat target/classpath.txt)"
# the backend runs in the app's JVM (meet.backend), so its IM pushes reach the app's IM stand-in
java -cp "$cp" -Drobolectric.usePreinstrumentedJars=false -Dmeet.server.url="http://127.0.0.1:$port/mt/" \
    -Dmeet.backend="$port --seed stubs/backend/seed.json ${MEET_RELEASE:-}" com.lanveza.meet.driver.AppDriver
