"""Writes each library's R class from its own R.txt, with the ids of the merged app R.txt."""
import glob, os, re, sys

app_r, aar_dir, out = sys.argv[1:4]
merged = {}
for line in open(app_r):
    parts = line.split(" ", 3)
    merged[(parts[1], parts[2])] = (parts[0], parts[3].strip())
packages = {}
for d in sorted(glob.glob(os.path.join(aar_dir, "*"))):
    rtxt, man = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not (os.path.isfile(rtxt) and os.path.isfile(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    entries = packages.setdefault(pkg, {})
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in merged:
            entries[(parts[1], parts[2])] = merged[(parts[1], parts[2])]
for pkg, entries in packages.items():
    types = {}
    for (t, n), (jt, v) in entries.items():
        types.setdefault(t, []).append(f"    public static {jt} {n} = {v};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(sorted(fs)) + "\n  }\n" for t, fs in sorted(types.items()))
    path = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
