#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources): links every source file of src/main/java and stubs/ into
# target/src, except those named in EXCLUDED_SOURCES (the pom's excluded.sources, one path a line, relative to
# src/main/java); kotlinc and javac compile target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src; mkdir -p target/src
ex=$(mktemp)
printf '%s\n' "${EXCLUDED_SOURCES:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | grep -v '^$' | sort -u > "$ex" || true
for root in src/main/java stubs; do
  [ -d $root ] || continue
  (cd $root && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
    { if [ $root = src/main/java ]; then comm -23 - "$ex"; else cat; fi; } |
    while read -r f; do mkdir -p "target/src/$(dirname "$f")"; ln -s "$PWD/$root/$f" "target/src/$f"; done
done
rm -f "$ex"
