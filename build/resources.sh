#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every unpacked AAR into
# target/classes, links src/main/res with the AARs' resources through Debian's aapt, writes R.java
# for the app's packages and every library package, and tells Robolectric where the compiled
# resources are.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars"
for file in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$file" .aar)
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r" "$target/aar-res"

# The packages whose R classes the code imports, beside the manifest's own package.
packages="hk.zenrotec.gogovanchat:hk.zenrotec.ui:com.syvinor.shake"
resdirs=()
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  stamp=$classes/.unpacked-$name
  if [ ! -e "$stamp" ]; then
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$jar" ]; then
        unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
        # flexible-adapter as served is compiled for Java 21 with nothing that Java 17 lacks; its
        # class files are marked Java 17 (major version 61) so that javac 17 and the tests load them.
        unzip -Z1 "$jar" '*.class' -x 'META-INF/*' 2>/dev/null | python3 -c '
import struct, sys
for name in sys.stdin.read().split("\n"):
    if name:
        with open(sys.argv[1] + "/" + name, "r+b") as f:
            head = f.read(8)
            if struct.unpack(">H", head[6:8])[0] > 61:
                f.seek(6); f.write(struct.pack(">H", 61))
' "$classes"
        # Kotlin finds top-level functions (dp, clickable, viewModelScope, ...) through these.
        unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
      fi
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      rm -rf "$target/aar-res/$name"
      cp -r "$aar/res" "$target/aar-res/$name"
      # Debian's aapt is aapt 1, linking against API 29: <id> tags become <item type="id">, an
      # attribute named twice in one styleable is named once, android attributes get no format,
      # layouts may name an id before it is declared, and android:lStar (API 31), which API 31
      # and later read themselves, is left out.
      python3 - "$target/aar-res/$name" <<'PY'
import pathlib, re, sys
for path in pathlib.Path(sys.argv[1]).glob("*/*.xml"):
    text = original = path.read_text(encoding="utf-8")
    text = re.sub(r'<attr name="android:lStar"\s*/>\s*', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', text)
    text = text.replace('"@id/', '"@+id/') if path.parent.name.startswith("layout") else text
    text = re.sub(r'<id name="([^"]*)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    def once(match):
        seen = set()
        def keep(attr):
            if attr.group(1) in seen:
                return ""
            seen.add(attr.group(1))
            return attr.group(0)
        return re.sub(r'<attr name="([^"]*)"[^>]*/>', keep, match.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", once, text, flags=re.S)
    if text != original:
        path.write_text(text, encoding="utf-8")
PY
    fi
    touch "$stamp"
  fi
  if [ -d "$target/aar-res/$name" ]; then
    resdirs+=(-S "$target/aar-res/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${resdirs[@]}" \
  -I "$framework" \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

# The android:lStar that the libraries' styleables name (left out above, as aapt 1 does not know
# it) is put back into each generated R: its id in the ColorStateListItem array, in id order, and
# the index that androidx.core reads.
python3 - "$target/generated-sources/r" <<'PY'
import pathlib, re, sys
ADDED = {"ColorStateListItem": [("android_lStar", 0x01010647)]}
for path in pathlib.Path(sys.argv[1]).rglob("R.java"):
    text = original = path.read_text(encoding="utf-8")
    for styleable, attrs in ADDED.items():
        array = re.search(r"(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
        if not array or "%s_%s " % (styleable, attrs[0][0]) in text:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
        new_ids = sorted(ids + [attr_id for _, attr_id in attrs])
        text = text[:array.start(2)] + "\n            " + ", ".join("0x%08x" % v for v in new_ids) + "\n        " + text[array.end(2):]
        field = re.compile(r"(public static (?:final )?int %s_(\w+) = )(\d+);" % styleable)
        text = field.sub(lambda m: "%s%d;" % (m.group(1), new_ids.index(ids[int(m.group(3))])), text)
        for name, attr_id in attrs:
            text = text.replace(array.group(1), "public static final int %s_%s = %d;\n        %s" % (styleable, name, new_ids.index(attr_id), array.group(1)), 1)
    if text != original:
        path.write_text(text, encoding="utf-8")
PY

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=hk.zenrotec.gogodriver
PROPS
