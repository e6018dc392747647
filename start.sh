#!/usr/bin/env bash
# Starts the game server stand-in, then the MIDlet in MicroEmulator's window pointed at it
# (under Xvfb when there is no display).
set -e
cd "$(dirname "$0")"
port=${PORT:-14545}
mvn -B -q package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp target/classes server.GameServer "$port" &
trap 'kill $!' EXIT
display=""
[ -n "$DISPLAY" ] || display="xvfb-run -a"
$display java -Dserver.host=127.0.0.1 -Dserver.port="$port" -cp "target/classes:$(cat target/classpath.txt)" \
	org.microemu.app.Main main.MainMidlet
