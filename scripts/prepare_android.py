#!/usr/bin/env python3
"""Build step run by Maven in `initialize`: AAR classes onto the class path, a source copy
without the files named in build-exclude.txt, and aapt (v1) over the app's and the AARs' res/."""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(base, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    """classes.jar and libs/*.jar of every AAR into target/classes; returns (name, res dir, package) per AAR."""
    libs = []
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(target, "aar", name[:-4])
        stamp = str(os.path.getsize(os.path.join(aars, name)))
        if not os.path.isfile(os.path.join(out, ".stamp")) or open(os.path.join(out, ".stamp")).read() != stamp:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            libdir = os.path.join(out, "libs")
            jars = [os.path.join(out, "classes.jar")]
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
            for jar in jars:
                if not os.path.isfile(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith("/") or entry.endswith("module-info.class") or entry.startswith("META-INF/versions/"):
                            continue
                        z.extract(entry, classes)
            with open(os.path.join(out, ".stamp"), "w") as f:
                f.write(stamp)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(out, "R.txt")
        has_r = os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0
        res = os.path.join(out, "res")
        libs.append((name[:-4], res if os.path.isdir(res) else None, package if has_r else None))
    return libs


def copy_sources():
    src = os.path.join(base, "src", "main", "java")
    out = os.path.join(target, "src-copy")
    shutil.rmtree(out, ignore_errors=True)
    excluded = set()
    with open(os.path.join(base, "build-exclude.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    # BUILD_TRY="a/B.kt c/D.kt" builds listed files that build-exclude.txt still holds, for a trial.
    excluded -= set(os.environ.get("BUILD_TRY", "").split())
    for root in (src, os.path.join(base, "stubs", "java")):
        for dirpath, _, files in os.walk(root):
            for fn in files:
                path = os.path.join(dirpath, fn)
                rel = os.path.relpath(path, root)
                if root == src and rel in excluded:
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)


OLD_VERSION = re.compile(r"-v(\d+)(-|$)")


def rewrite_res(src, dest):
    """Copies a res/ folder and rewrites what aapt2 accepts and aapt v1 does not."""
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    macros = {}
    files = []
    for folder in sorted(os.listdir(src)):
        m = OLD_VERSION.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        out_folder = "xml" if folder == "navigation" else folder
        for fn in sorted(os.listdir(os.path.join(src, folder))):
            files.append((os.path.join(src, folder, fn), os.path.join(dest, out_folder, fn), folder))
    for path, _, folder in files:
        if folder.startswith("values") and path.endswith(".xml"):
            text = open(path, encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
    for path, out, folder in files:
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copy2(path, out)
            continue
        text = open(path, encoding="utf-8").read()
        text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr ([^>]*)name="android:(\w+)"([^>]*)>', lambda m: re.sub(r'\s*format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
        text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
        if folder.startswith("values"):
            if "android_lStar" in text and 'name="android_lStar" format' not in text:
                text = text.replace("<resources>", '<resources>\n    <attr name="android_lStar" format="float"/>', 1) if "<resources>" in text else re.sub(r"(<resources[^>]*>)", r'\1\n    <attr name="android_lStar" format="float"/>', text, count=1)
            text = dedupe_styleables(text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        with open(out, "w", encoding="utf-8") as f:
            f.write(text)


def dedupe_styleables(text):
    def fix(m):
        seen = set()
        lines = []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return "\n".join(lines)
    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", fix, text, flags=re.S)


def run_aapt(libs):
    res_out = os.path.join(target, "res")
    r_out = os.path.join(target, "generated-sources", "r")
    android_out = os.path.join(target, "android")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    os.makedirs(android_out, exist_ok=True)
    dirs = [os.path.join(res_out, "app")]
    rewrite_res(os.path.join(base, "src", "main", "res"), dirs[0])
    for name, res, _ in libs:
        if res:
            dirs.append(os.path.join(res_out, name))
            rewrite_res(res, dirs[-1])
    packages = sorted({p for _, _, p in libs if p and p != "com.obdarex.animechatgirl"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "--extra-packages", ":".join(packages), "-J", r_out,
           "--output-text-symbols", android_out, "-F", os.path.join(android_out, "resources.ap_")]
    for d in dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)


def main():
    libs = unpack_aars()
    copy_sources()
    run_aapt(libs)


if __name__ == "__main__":
    sys.exit(main())
