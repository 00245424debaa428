#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies put every AAR in target/aar-files.
# 1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (so they are on the compile and test class path),
# 2. compiles each AAR's res/ and src/main/res with aapt2, links them against the API 29 framework-res.apk
#    into target/resources.apk, and writes R.java for the app package and for every library package that has resources,
# 3. compiles those R.java files into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JOBS=$(nproc)
mkdir -p $T/aar $T/flat $T/classes

# 1. unpack (skipped for an AAR already unpacked by an earlier build)
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || [ $? -eq 11 ]
  # resources for API 30+ use attributes that the API 29 framework-res.apk lacks (android:lStar ...): leave those folders out
  rm -rf "$d"/res/*-v3[0-9]*
  # androidx.core declares android:lStar (API 31) in an unqualified styleable: drop it here, alias its R field below
  sed -i '/<attr name="android:lStar"\/>/d' "$d"/res/values/*.xml 2>/dev/null || true
  # <macro> resources (Material 1.7+) are unknown to aapt2 2.19: expand @macro/name by hand and drop the definitions
  if vals=$(grep -l '<macro ' "$d"/res/values*/*.xml 2>/dev/null); then
    perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' $vals > "$d/macros.tsv"
    perl -0pi -e 's/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g' $vals
    grep -rl '@macro/' "$d/res" | xargs -r perl -pi -e 'BEGIN{open F,shift; while(<F>){chomp; ($k,$v)=split /\t/; $m{$k}=$v}} 1 while s/\@macro\/(\w+)/$m{$1}/g' "$d/macros.tsv"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
  done
  touch "$d/.done"
done
rm -f $T/classes/module-info.class $T/classes/META-INF/versions/*/module-info.class

# steps 2 and 3 are skipped when no resource input changed since the last run
done_stamp=$T/android-prep.done
if [ -f $done_stamp ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml tools/android-prep.sh $T/aar-files -newer $done_stamp 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -f $done_stamp

# 2. resources: compile each res folder to a .flat zip (in parallel), then link all as overlays, app last
ls -d $T/aar/*/res 2>/dev/null | while read -r r; do
  z=$T/flat/$(basename "$(dirname "$r")").zip
  [ -f "$z" ] || echo "$r $z"
done | xargs -r -P "$JOBS" -n 2 sh -c 'aapt2 compile --dir "$0" -o "$1"'
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip

pkgs=$(for d in $T/aar/*/; do
  if [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; fi
done | sort -u | paste -sd: -)
# the ad SDK's core reads its resources through its own R (com.drabenex.caldedex.core.R): same resources, second package
pkgs="$pkgs:com.drabenex.caldedex.core"
rm -rf $T/r-src; mkdir -p $T/r-src
overlays=(); for z in $T/flat/*.zip; do [ "$z" = $T/flat/app.zip ] || overlays+=(-R "$z"); done
assets=(); for a in src/main/assets $T/aar/*/assets; do [ -d "$a" ] && assets+=(-A "$a"); done
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R $T/flat/app.zip "${assets[@]}" \
  --java $T/r-src --extra-packages "$pkgs" -o $T/resources.apk

# 3. R classes (ColorStateListItem_android_lStar: see step 1)
{ grep -rl 'ColorStateListItem_lStar=' $T/r-src || true; } |
  xargs -r sed -i 's/^\( *public static final int ColorStateListItem_\)lStar=\([0-9]*\);/&\n\1android_lStar=\2;/'
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r-src -name R.java)
touch $done_stamp
