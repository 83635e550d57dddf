# Unpacks the AARs into target/classes, makes the R classes and res.apk with Debian's aapt, and
# tells Robolectric where they are. Run by Maven (exec-maven-plugin) in process-sources.
set -e
T=target
mkdir -p $T/aar $T/gen $T/classes $T/test-classes/com/android/tools
res="" packages=""
for aar in $T/aars/*.aar; do
	dir=$T/aar/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$dir"
	unzip -qo "$dir/classes.jar" -d $T/classes
	[ -d "$dir/res" ] && res="$res -S $dir/res"
	packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
	-S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/res.apk
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/res.apk" \
	"$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
