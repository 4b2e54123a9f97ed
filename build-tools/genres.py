"""Pins every resource that the id classes name to the value its field holds.

Reads the id classes (non-final `public static int name = value;` fields of 0x7f ids), finds which of
those resources the app's res/ or a library's res/ defines, and writes values/public.xml for them,
with values/ids.xml declaring every pinned id.
Usage: genres.py JAVA_SRC APP_RES AAR_DIR OUT_RES
"""
import glob, os, re, sys
from xml.sax.saxutils import escape

src, app_res, aar_dir, out = sys.argv[1:5]
TYPES = {0x01: "anim", 0x02: "animator", 0x04: "attr", 0x06: "color", 0x08: "drawable", 0x0a: "id",
         0x0d: "layout", 0x0f: "menu", 0x13: "raw", 0x14: "string", 0x15: "style", 0x09: "font"}
ID_CLASSES = ["app/resid/*.java", "app/resources*/*.java", "eldero/res/*.java"]
FIELD = re.compile(r"public\s+static\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")

pins = {}  # (type, field name) -> value
for pattern in ID_CLASSES:
    for f in glob.glob(os.path.join(src, pattern)):
        for name, value in FIELD.findall(open(f, encoding="utf-8").read()):
            v = int(value, 0)
            t = TYPES.get((v >> 16) & 0xff)
            if v >> 24 == 0x7f and t:
                pins[(t, name)] = v

defined = set()  # (type, resource name)
VALUE_TAG = re.compile(r'<(string|color|style|attr|drawable|item|declare-styleable|dimen|integer|bool|array|string-array|integer-array|plurals)\b([^>]*)>')
def scan(res):
    for d in os.listdir(res):
        base = d.split("-")[0]
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if base == "values":
                if not f.endswith(".xml") or f in ("public.xml",):
                    continue
                for tag, attrs in VALUE_TAG.findall(open(p, encoding="utf-8").read()):
                    m = re.search(r'\bname="([^"]+)"', attrs)
                    if not m:
                        continue
                    t = tag
                    if tag == "item":
                        tm = re.search(r'\btype="([^"]+)"', attrs)
                        if not tm:
                            continue
                        t = tm.group(1)
                    if not m.group(1).startswith("android:"):
                        defined.add((t, m.group(1)))
            else:
                defined.add((base, f.split(".")[0]))
            if base == "layout" or base == "menu" or base == "xml":
                for i in re.findall(r'@\+id/([\w.]+)', open(p, encoding="utf-8", errors="ignore").read()):
                    defined.add(("id", i))
if os.path.isdir(app_res):
    scan(app_res)
for d in glob.glob(os.path.join(aar_dir, "*", "res")):
    scan(d)

os.makedirs(os.path.join(out, "values"), exist_ok=True)
lines, ids = [], []
by_field = {(t, n.replace(".", "_")): n for t, n in defined}
for (t, field), v in sorted(pins.items(), key=lambda kv: kv[1]):
    if t == "id":
        ids.append(f'  <item type="id" name="{field}"/>')
        name = field
    elif (t, field) in by_field:
        name = by_field[(t, field)]
    else:
        continue
    lines.append(f'  <public type="{t}" name="{escape(name)}" id="0x{v:08x}"/>')
open(os.path.join(out, "values", "public.xml"), "w").write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
open(os.path.join(out, "values", "ids.xml"), "w").write("<resources>\n" + "\n".join(ids) + "\n</resources>\n")
