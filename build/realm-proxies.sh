#!/usr/bin/env bash
# Run by the Maven build in generate-resources, after Kotlin has compiled the Realm models (see pom.xml): runs Realm's
# annotation processor (io.realm:realm-annotations-processor, copied to target/processor) on the compiled model
# classes that DefaultRealmModuleMediator names, and adds to the sources only the proxies that src/main/java lacks.
# Argument: the compile class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
MED="$T/src-included/io/realm/DefaultRealmModuleMediator.java"
[ -f "$MED" ] || exit 0
models=()
for c in $(grep -oE 'com\.pririnia\.[A-Za-z0-9_.]+\.class' "$MED" | sed 's/\.class$//' | sort -u); do
  [ -f "$T/classes/${c//.//}.class" ] && models+=("$c")
done
[ ${#models[@]} -gt 0 ] || exit 0
rm -rf "$T/realm-gen"; mkdir -p "$T/realm-gen"
javac -proc:only -implicit:none -processor io.realm.processor.RealmProcessor -processorpath "$(ls $T/processor/*.jar | paste -sd: -)" \
  -s "$T/realm-gen" -d "$T/realm-gen" -cp "$T/classes:$1" "${models[@]}"
for f in "$T"/realm-gen/io/realm/*.java; do
  n=$(basename "$f")
  [ -f "src/main/java/io/realm/$n" ] || [ "$n" = DefaultRealmModuleMediator.java ] || cp "$f" "$T/src-included/io/realm/$n"
done
