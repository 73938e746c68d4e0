#!/bin/bash
# Run by Maven in generate-sources: unpacks each AAR's classes into target/classes, then builds
# R (for the app and every AAR's package) and the resource table target/resources.ap_ with aapt.
set -e
cd target
mkdir -p classes generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
	dir=${aar%.aar}
	rm -rf "$dir" && unzip -q "$aar" -d "$dir"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -qo "$jar" -d classes
	done
	[ -d "$dir/res" ] && res+=(-S "$dir/res")
	packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
	-M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
