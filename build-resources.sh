#!/usr/bin/env bash
# Run by the pom before compiling: unpacks each AAR that maven-dependency-plugin copied into
# target/aar, runs aapt once over the app's resources and every AAR's (the app's first), which
# writes the R sources and the resource APK that Robolectric reads, and puts each AAR's classes
# into target/classes. $1: the framework-res.apk that aapt compiles against.
set -euo pipefail
aar=target/aar
out=target/generated-sources/r
mkdir -p "$out" target/classes
res=(-S src/main/res)
packages=()
for f in "$aar"/*.aar; do
	d=${f%.aar}
	rm -rf "$d"
	unzip -q -o "$f" -d "$d"
	if [ -d "$d/res" ]; then
		res+=(-S "$d/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
	fi
	if [ -f "$d/classes.jar" ]; then
		unzip -q -o "$d/classes.jar" -d target/classes -x 'META-INF/*'
	fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
	-M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
	-I "$1" -J "$out" -F target/app.ap_
