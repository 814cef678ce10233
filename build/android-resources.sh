#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class paths, res for aapt), then runs Debian's aapt
# over the app's res, the AARs' res and the assets: the app's R and BuildConfig (sources), the libraries' R classes
# (compiled here) and target/resources.ap_ for Robolectric.
set -e
base=$1; target=$2; pkg=$3; framework=$4
cd "$base"
mkdir -p "$target/aars" "$target/classes" "$target/test-classes"
resdirs=(); packages=()
for scope in main test; do
  dest=$target/classes; [ $scope = test ] && dest=$target/test-classes
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$target/aars/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -q -o -DD "$aar" -d "$dir"
      classes=$dir/classes.jar; [ -f "$target/jetify/$name.jar" ] && classes=$target/jetify/$name.jar
      [ -f "$classes" ] && unzip -qq -o -DD "$classes" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
      for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qq -o -DD "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'; done
      if [ -d "$dir/res" ]; then
        # aapt1 limits: <id name>, format on android: attrs, forward @id references, API 31 attrs
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
          -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
          -e 's|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' \
          -e '/<attr name="android:lStar"\/>/d' {} +
        find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's|"@id/|"@+id/|g' {} +
      fi
    fi
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resdirs+=(-S "$dir/res")
    fi
    if [ $scope = main ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && packages+=("$p")
    fi
  done
done
# androidx.test:monitor's Kotlin 2 module file breaks kotlinc 1.7 on the test class path
find "$target/test-classes" -name '*.kotlin_module' -delete 2>/dev/null || true
rm -rf "$target/generated-sources/r" "$target/r-all"; mkdir -p "$target/generated-sources/r" "$target/r-all"
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${resdirs[@]}" "${assets[@]}" -J "$target/r-all" --extra-packages "$extra" \
  -F "$target/resources.ap_"
appr=${pkg//.//}/R.java
mkdir -p "$target/generated-sources/r/$(dirname "$appr")"
mv "$target/r-all/$appr" "$target/generated-sources/r/$appr"
# what the Android build generates beside R: the BuildConfig members the app reads
cat > "$target/generated-sources/r/$(dirname "$appr")/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$pkg";
}
JAVA
# the libraries read their own R at run time: compile those once here
find "$target/r-all" -name R.java > "$target/r-all/list.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-all/list.txt"
echo "aapt: $(wc -l < "$target/r-all/list.txt") library R classes, ${#resdirs[@]} res args"
