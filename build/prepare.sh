#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class path (target/classes, target/test-classes for test
# AARs), runs Debian's aapt over src/main/res and the AARs' res to write R for every R package that
# the code imports (and ButterKnife's R2 copies), writes app.BuildConfig, and tells Robolectric where
# the manifest and the resource package are.
# Arguments: server URL, version code, version name.
set -euo pipefail
cd "$(dirname "$0")/.."
server_url=$1 version_code=$2 version_name=$3
t=${TARGET:-target}  # output folder; the AARs are always in target/aar
gen=$t/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] ||
  { echo "prepare.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

# The project's own R packages besides the manifest's.
project_packages="com.velrevex.lib_common com.velrevex.lib_pay com.velrevex.module_class com.velrevex.module_course
 com.velrevex.module_dictionary com.velrevex.module_home com.velrevex.module_mine com.velrevex.module_oral_assessment
 com.velrevex.module_player com.velrevex.module_questions com.velrevex.module_user com.misano.module_composition"
# Packages whose code reads ButterKnife's R2.
r2_packages="com.velrevex.lib_common com.velrevex.module_class com.velrevex.module_course com.velrevex.module_dictionary
 com.velrevex.module_home com.velrevex.module_mine com.velrevex.module_oral_assessment com.velrevex.module_player
 com.velrevex.module_questions com.velrevex.module_user com.misano.module_composition"

mkdir -p $t/classes $t/test-classes/com/android/tools $gen
res_dirs=(-S src/main/res)
packages=$project_packages
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    rm -rf "$dir/jni" "$dir/libs/r-classes.jar"  # aapt below writes Bugly's R
  fi
  case $name in
    monitor-*|espresso-*) classes=$t/test-classes ;;
    *) classes=$t/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $classes
  done
  case $name in
    # The old support library is here for SmartRefreshLayout's classes only.
    *-28.0.0|monitor-*|espresso-*) continue ;;
  esac
  if [ -d "$dir/res" ]; then
    res_dirs+=(-S "$dir/res")
    packages="$packages $(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_dirs[@]}" "${assets[@]}" \
  -I $framework -J $gen -F $t/resources.ap_ --extra-packages "$(echo $packages | tr ' ' ':')"

for p in $r2_packages; do
  d=$gen/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

mkdir -p $gen/app
cat > $gen/app/BuildConfig.java <<EOF
package app;

public final class BuildConfig {
    public static final int VERSION_CODE = $version_code;
    public static final String VERSION_NAME = "$version_name";
    /** Where the app's HTTP calls go; Maven's property server.url. */
    public static final String SERVER_URL = "$server_url";
}
EOF

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.velrevex.xuelejia
EOF
