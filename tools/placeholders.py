#!/usr/bin/env python3
"""Writes the placeholder art and sounds under src/main: one solid shape per picture, one short
tone per sound. Run from the project's root: python3 tools/placeholders.py"""
import math, os, struct, wave, zlib

MAIN = "src/main"

def png(path, w, h, fill, shape="square", back=(0, 0, 0, 0)):
    def inside(x, y):
        u, v = (x + 0.5) / w * 2 - 1, (y + 0.5) / h * 2 - 1
        return {"square": True, "circle": u * u + v * v <= 0.8,
                "diamond": abs(u) + abs(v) <= 0.9, "bar": abs(v) <= 0.3}[shape]
    rows = b"".join(b"\0" + b"".join(bytes(fill if inside(x, y) else back) for x in range(w))
                    for y in range(h))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))

def tone(name, hz):
    os.makedirs(MAIN + "/res/raw", exist_ok=True)
    with wave.open(f"{MAIN}/res/raw/{name}.wav", "wb") as f:
        f.setnchannels(1); f.setsampwidth(2); f.setframerate(8000)
        f.writeframes(b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * hz * i / 8000)))
                               for i in range(2400)))

gfx = MAIN + "/assets/gfx/"
png(gfx + "splash.png", 480, 800, (200, 160, 60, 255))
png(gfx + "settingsbar.png", 256, 64, (40, 40, 90, 255))
png(gfx + "desert.png", 480, 800, (194, 150, 90, 255))
png(gfx + "nile.png", 480, 800, (30, 90, 120, 255))
png(gfx + "back_desert.png", 100, 100, (110, 70, 30, 255))
png(gfx + "back_nile.png", 100, 100, (10, 40, 60, 255))
icons = ["ankh", "eye", "scarab", "pyramid", "sphinx", "pharaoh",
         "cat", "lotus", "sun", "mask", "papyrus", "camel"]
for i, name in enumerate(icons):
    r, g, b = (int(127 + 127 * math.cos(2 * math.pi * (i / 12 + k / 3))) for k in range(3))
    png(gfx + name + ".png", 100, 100, (r, g, b, 255), ["circle", "diamond", "bar"][i % 3], (245, 240, 225, 255))
draw = MAIN + "/res/drawable/"
for name, shape in [("ic_menu_close", "diamond"), ("ic_menu_info_details", "circle"), ("ic_menu_more", "bar"),
                    ("ic_menu_refresh", "circle"), ("ic_menu_restart", "diamond"), ("ic_menu_settings", "square")]:
    png(draw + name + ".png", 48, 48, (230, 230, 230, 255), shape)
png(draw + "icon.png", 48, 48, (200, 160, 60, 255), "diamond")
png(draw + "splash.png", 96, 96, (200, 160, 60, 255))
for n, name in enumerate(["batwanes", "bellydancer", "egypt", "egyptian", "esfahan", "goldnrm",
                          "lose", "match", "soltan", "win"]):
    tone(name, 330 + 55 * n)
