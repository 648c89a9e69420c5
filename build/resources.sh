#!/usr/bin/env bash
# Links src/main/res with the AARs' res/ into target/resources.apk (Debian's aapt) and writes the AARs' R classes.
# The app's own R classes stay the ones in src/main/java; build/public_ids.py pins their ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/res-gen" "$T/r-tmp" "$T/generated-sources/r"
mkdir -p "$T/res-gen" "$T/r-tmp" "$T/generated-sources/r" src/main/assets
python3 build/public_ids.py src/main/java src/main/res "$T/res-gen"

# unpack the AARs that maven-dependency-plugin copied; their classes go on the class path through target/classes
# (androidx.test:monitor, which Robolectric needs, through target/test-classes)
mkdir -p "$T/classes" "$T/test-classes"
for file in "$T"/aar/*.aar; do
  dir="${file%.aar}"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$file" -d "$dir"
  out="$T/classes"
  case "$(basename "$dir")" in monitor|espresso-idling-resource) out="$T/test-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  # Kotlin finds top-level functions (core-ktx's SharedPreferences.edit {}) through the .kotlin_module files
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
done

args=(-S src/main/res -S "$T/res-gen")
pkgs=()
for aar in "$T"/aar/*/; do
  if [ -d "$aar/res" ]; then
    # aapt v1 does not know the <id name="x"/> tag of newer AARs
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ] && [ -f "$aar/R.txt" ] && [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${args[@]}" -A src/main/assets -F "$T/resources.apk" -m -J "$T/r-tmp" --extra-packages "$extra"
# the app's own R.java is in the tree: keep only the AARs' R classes
rm -f "$T/r-tmp/fennelor/kidspaint/R.java"
cp -r "$T/r-tmp/." "$T/generated-sources/r/"
