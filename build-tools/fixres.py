"""Rewrites an unpacked AAR's resources (never the ones in ~/.m2) into what Debian's aapt v1 reads."""
import os, re, shutil, sys

root = os.path.join(sys.argv[1], "res")
if not os.path.isdir(root):
    sys.exit(0)
for d in os.listdir(root):
    m = re.search(r"-v(\d+)", d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(root, d))
macros = {}
for d in os.listdir(root):
    for f in os.listdir(os.path.join(root, d)):
        if not f.endswith(".xml"):
            continue
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, d, f), encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
for d in os.listdir(root):
    for f in os.listdir(os.path.join(root, d)):
        p = os.path.join(root, d, f)
        if not f.endswith(".xml"):
            continue
        s = open(p, encoding="utf-8").read()
        o = s
        s = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
        s = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        s = re.sub(r'\s+android:lStar="[^"]*"', "", s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
        s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        if d.startswith("layout"):
            s = re.sub(r'="@id/', '="@+id/', s)
        if s != o:
            open(p, "w", encoding="utf-8").write(s)
