#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt2 and prepares the sources for the compilers.

1. Filters each library's res for an API-29 link (no -v30+ folders, no translations, no macros,
   no attributes that API 29 lacks) and compiles it; compiles src/main/res.
2. Links all with the app's manifest, keeping every id that com/obratia/verdict/R.java gives
   (--stable-ids); fails if one differs.
3. Writes an R class for every library package and every SDK package, with the merged ids.
4. Copies src/main/java, less the files that build/excluded.txt names, to target/src.
5. Writes Robolectric's test_config.properties.
"""
import fnmatch, os, re, shutil, subprocess, sys, zlib

ROOT = os.path.abspath(sys.argv[1])
AARS = os.path.join(ROOT, "build/aars/target/aar")
OUT = os.path.abspath(sys.argv[2])
STRICT = sys.argv[3] != "report"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_R = os.path.join(ROOT, "src/main/java/com/obratia/verdict/R.java")
SDK_PACKAGES = ["com.jalrador.sdk.inquiry"] + ["com.jalrador.sdk.inquiry." + p for p in
    ("internal", "governmentid", "selfie", "document", "phone", "database", "ui")]
TOO_NEW_ATTRS = ("lStar",)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("%s failed:\n%s%s" % (cmd[0], r.stdout, r.stderr))


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def keep_folder(folder):
    """Drops folders that only newer APIs read and the translations."""
    quals = folder.split("-")[1:]
    return api_level(folder) <= 29 and not (quals and re.match(r"^([a-z]{2,3}|b\+.*)$", quals[0]))


def filter_library(src, dst):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
    for folder in os.listdir(src):
        if not keep_folder(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            for attr in TOO_NEW_ATTRS:
                text = re.sub(r'\s+android:%s="[^"]*"' % attr, "", text)
                text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", text)
                text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", text)
            open(d, "w", encoding="utf-8").write(text)


def libraries():
    libs = []
    for name in sorted(os.listdir(AARS)):
        d = os.path.join(AARS, name)
        if not os.path.exists(os.path.join(d, "R.txt")):
            continue
        manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, d, package))
    return libs


def compile_resources(libs):
    """Library res is compiled once into the output folder; the app's every time."""
    flats = []
    os.makedirs(os.path.join(OUT, "flat"), exist_ok=True)
    for name, d, _ in libs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        # named after the library's symbols too, so another version of it is compiled anew
        flat = os.path.join(OUT, "flat", "%s-%08x.zip" % (name, zlib.crc32(open(os.path.join(d, "R.txt"), "rb").read())))
        if not os.path.exists(flat):
            filtered = os.path.join(OUT, "res-lib", name)
            shutil.rmtree(filtered, ignore_errors=True)
            filter_library(res, filtered)
            run("aapt2", "compile", "--dir", filtered, "-o", flat)
        flats.append(flat)
    app = os.path.join(OUT, "flat", "app.zip")
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app)
    return flats + [app]


def app_r_ids():
    """(type, name) -> id, and styleable indexes, from the checked-in R.java."""
    ids, indexes, kind = {}, {}, None
    for line in open(APP_R, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (\d+);", line)
        if m and kind == "styleable":
            indexes[m.group(1)] = int(m.group(2))
        elif m:
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids, indexes


def style_names():
    names = set()
    for dirpath, _, files in os.walk(os.path.join(ROOT, "src/main/res")):
        for f in files:
            if f.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                names.update(re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(dirpath, f), encoding="utf-8").read()))
    return names


def stable_ids(ids):
    styles = {n.replace(".", "_"): n for n in style_names()}
    path = os.path.join(OUT, "stable-ids.txt")
    with open(path, "w") as f:
        for (kind, name), value in sorted(ids.items(), key=lambda x: x[1]):
            if kind == "style":
                name = styles.get(name, name.replace("_", "."))
            f.write("com.obratia.verdict:%s/%s = 0x%08x\n" % (kind, name, value))
    return path


def link(flats, ids_file):
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "--stable-ids", ids_file, "--auto-add-overlay", "--no-version-vectors",
           "--output-text-symbols", os.path.join(OUT, "R.txt"), "-o", os.path.join(OUT, "resources.apk")]
    for flat in flats:
        cmd += ["-R", flat]
    run(*cmd)


def read_symbols(path):
    ints, arrays = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if parts[0] == "int[]":
            arrays[parts[2]] = parts[3].strip()
        else:
            ints[(parts[1], parts[2])] = int(parts[3], 0)
    return ints, arrays


def check(ids, indexes, ints):
    bad = ["%s/%s: R.java %#x, aapt2 %s" % (k, n, v, hex(ints[(k, n)]) if (k, n) in ints else "missing")
           for (k, n), v in sorted(ids.items()) if ints.get((k, n)) != v]
    bad += ["styleable %s: R.java %d, aapt2 %s" % (n, v, ints.get(("styleable", n)))
            for n, v in sorted(indexes.items()) if ints.get(("styleable", n)) != v]
    if bad and not STRICT:
        print("Resource ids differ from com/obratia/verdict/R.java (%d):\n  %s" % (len(bad), "\n  ".join(bad)))
    elif bad:
        sys.exit("Resource ids differ from com/obratia/verdict/R.java (%d):\n  %s" % (len(bad), "\n  ".join(bad)))


def write_r(package, ints, arrays, names=None):
    by_kind = {}
    for (kind, name), value in ints.items():
        if names is None or (kind, name) in names:
            by_kind.setdefault(kind, []).append((name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_kind):
        lines.append("  public static final class %s {" % kind)
        for name, value in sorted(by_kind[kind]):
            if kind == "styleable":
                lines.append("    public static final int %s = %d;" % (name, value))
            else:
                lines.append("    public static final int %s = 0x%08x;" % (name, value))
        if kind == "styleable":
            for name, body in sorted(arrays.items()):
                if names is None or ("styleable[]", name) in names:
                    lines.append("    public static final int[] %s = %s;" % (name, body))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(OUT, "generated-sources/r", package.replace(".", "/"))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def write_r_classes(libs, ints, arrays):
    shutil.rmtree(os.path.join(OUT, "generated-sources/r"), ignore_errors=True)
    done = {"com.obratia.verdict"}
    for name, d, package in libs:
        if package in done:
            continue
        done.add(package)
        names = set()
        for line in open(os.path.join(d, "R.txt")):
            parts = line.split()
            names.add(("styleable[]" if parts[0] == "int[]" else parts[1], parts[2]))
        own = {k: v for k, v in ints.items() if k in names}
        # A styleable index of an android: attr that the filter dropped (API 29 lacks it) reads
        # the library's own attr of the same name instead.
        for kind, n in names:
            m = re.match(r"(\w+)_android_(\w+)$", n)
            if kind == "styleable" and (kind, n) not in ints and m and (kind, m.group(1) + "_" + m.group(2)) in ints:
                own[(kind, n)] = ints[(kind, m.group(1) + "_" + m.group(2))]
        write_r(package, own, arrays, names)
    for package in SDK_PACKAGES:
        write_r(package, ints, arrays)


def copy_sources():
    patterns = [l.split("#")[0].strip() for l in open(os.path.join(ROOT, "build/excluded.txt"))]
    patterns = [p for p in patterns if p]
    src, dst = os.path.join(ROOT, "src/main/java"), os.path.join(OUT, "src")
    shutil.rmtree(dst, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def test_config():
    d = os.path.join(OUT, "generated-test-resources/com/android/tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(ROOT, "src/main/assets")
    open(os.path.join(d, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.obratia.verdict\n"
        % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(OUT, "resources.apk"), assets))


def main():
    libs = libraries()
    flats = compile_resources(libs)
    ids, indexes = app_r_ids()
    link(flats, stable_ids(ids))
    ints, arrays = read_symbols(os.path.join(OUT, "R.txt"))
    check(ids, indexes, ints)
    write_r_classes(libs, ints, arrays)
    copy_sources()
    test_config()


main()
