#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), see pom.xml.

1. Unpacks every AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes (on the class path of kotlinc, javac and surefire), its res into target/aar-res.
2. Rewrites the few library resources that Debian's aapt (v1) cannot read.
3. Runs aapt once over the app's res and every library's res: org.cylavo.clean.R and each
   library's R go to target/generated-sources/r, the resource apk to target/resources.ap_.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
TEST_CONFIG = os.path.join(TARGET, "test-config", "com", "android", "tools")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(aar):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(TARGET, "aar-tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    jar.extractall(CLASSES)
                os.remove(tmp)


def unpack_res(aar, dest):
    """Returns the manifest package of the AAR when it has resources, else None."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return package, False
        for n in res:
            z.extract(n, dest)
    return package, True


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def fix_res(res):
    for folder in os.listdir(res):
        if api_level(folder) > 29:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            if '<declare-styleable name="ColorStateListItem">' in new:
                new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    stamp = os.path.join(UNPACKED, ".stamp")
    aars = sorted(glob.glob(os.path.join(AARS, "*.aar")))
    fresh = (os.path.exists(stamp) and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars)
             and os.path.exists(os.path.join(CLASSES, "androidx", "appcompat", "app", "AppCompatActivity.class")))
    packages, res_dirs = [], []
    if not fresh:
        shutil.rmtree(UNPACKED, ignore_errors=True)
    for aar in aars:
        dest = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
        if not fresh:
            unpack_classes(aar)
            package, has_res = unpack_res(aar, dest)
            if has_res:
                fix_res(os.path.join(dest, "res"))
            with open(os.path.join(UNPACKED, os.path.basename(aar) + ".pkg"), "w") as f:
                f.write(package)
        package = open(os.path.join(UNPACKED, os.path.basename(aar) + ".pkg")).read()
        if package not in packages:
            packages.append(package)
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
    if not fresh:
        open(stamp, "w").close()
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", RES]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", GEN_R, "--extra-packages", ":".join(packages), "-F", APK]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(result.returncode)
    os.makedirs(TEST_CONFIG, exist_ok=True)
    with open(os.path.join(TEST_CONFIG, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={APK}\n")
        f.write("android_custom_package=org.cylavo.clean\n")


if __name__ == "__main__":
    main()
