#!/usr/bin/env bash
# Builds .mvn/aar-support.jar from AarSupport.java against the Maven that runs the build (no download needed).
set -euo pipefail
cd "$(dirname "$0")"
[ ../aar-support.jar -nt aarsupport/AarSupport.java ] && [ ../aar-support.jar -nt META-INF/plexus/components.xml ] && exit 0
mvn_home=$(dirname "$(dirname "$(readlink -f "$(command -v mvn)")")")
out=$(mktemp -d)
javac -nowarn -d "$out" -cp "$mvn_home/lib/*" aarsupport/AarSupport.java
cp -r META-INF "$out"/
jar cf ../aar-support.jar -C "$out" .
rm -rf "$out"
