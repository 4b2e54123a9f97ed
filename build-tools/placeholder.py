#!/usr/bin/env python3
"""Writes plain placeholder art: a small PNG of one solid colour per name.

Usage: placeholder.py OUT_DIR RRGGBB NAME [NAME...]   e.g. placeholder.py src/main/res/drawable 3F7FBF pe_home_blur
Each image is 48x48, one solid filled shape (a rounded square) on a transparent ground.
"""
import os, struct, sys, zlib

def png(rgb, size=48):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            dx, dy = min(x, size - 1 - x), min(y, size - 1 - y)
            inside = not (dx < 6 and dy < 6 and (6 - dx) ** 2 + (6 - dy) ** 2 > 36)
            row += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))

out, colour, names = sys.argv[1], sys.argv[2], sys.argv[3:]
os.makedirs(out, exist_ok=True)
for name in names:
    with open(os.path.join(out, name + ".png"), "wb") as f:
        f.write(png(colour))
