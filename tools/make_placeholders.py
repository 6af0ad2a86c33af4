#!/usr/bin/env python3
"""Writes the placeholder PNGs (one solid shape each) and the ring tone WAV into src/main/res."""
import colorsys, math, os, struct, wave, zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')


def hue(i, n, s=0.55, v=0.85):
    return tuple(round(c * 255) for c in colorsys.hsv_to_rgb(i / n, s, v))


# name -> (width, height, rgb, shape); shape is 'rect', 'round' or 'circle'
T = {
    'ic_launcher_round': (96, 96, (0x47, 0x49, 0xA6), 'circle'),
    'ic_prove': (320, 180, (0x47, 0x49, 0xA6), 'round'),
    'ic_prove_ad': (320, 180, (0xC1, 0x9A, 0x5E), 'round'),
    'ic_prove_detail': (360, 640, (0xF7, 0xF3, 0xE8), 'rect'),
    'ic_calculate_bottom_ad': (48, 48, (0xFF, 0x8A, 0x00), 'round'),
    'bg_tax_next': (300, 44, (0x47, 0x49, 0xA6), 'round'),
    'bg_tax_next_no': (300, 44, (0xBB, 0xBB, 0xBB), 'round'),
}
for i, n in enumerate('two three four five seven eight nine ten'.split()):
    T['ic_message_' + n] = (320, 180, hue(i, 8), 'round')
NOTIFY = list(range(1, 20)) + list(range(111, 116)) + list(range(121, 125))
for i, n in enumerate(NOTIFY):
    T['icon_notify_%d' % n] = (48, 48, hue(i, len(NOTIFY), 0.7), 'circle')
for i in range(4):
    T['icon_people_%d' % (i + 1)] = (96, 96, hue(i, 4, 0.4), 'circle')
for i, c in enumerate('workplace universe calligraphy bbc phone_history property_tax mohe_county'.split()):
    T['ic_%s_poster' % c] = (300, 400, hue(i, 7, 0.5, 0.75), 'rect')
    T['ic_%s_title' % c] = (320, 180, hue(i, 7, 0.3, 0.95), 'round')


def png(path, w, h, rgb, shape):
    r = {'rect': 0, 'round': min(w, h) / 6, 'circle': min(w, h) / 2}[shape]
    fill, clear = bytes(rgb) + b'\xff', b'\0\0\0\0'
    rows = []
    for y in range(h):
        d = max(r - (y + 0.5), (y + 0.5) - (h - r), 0)
        x0 = round(r - math.sqrt(max(r * r - d * d, 0))) if r else 0
        rows.append(b'\0' + clear * x0 + fill * (w - 2 * x0) + clear * x0)

    def chunk(t, data):
        return struct.pack('>I', len(data)) + t + data + struct.pack('>I', zlib.crc32(t + data))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))


def ring(path, rate=8000):
    frames = bytearray()
    for i in range(rate):
        t = i / rate
        on = t % 0.5 < 0.4  # 0.4 s tone, 0.1 s pause, twice
        env = min(1, (t % 0.5) / 0.01, (0.4 - t % 0.5) / 0.01) if on else 0
        s = 0.4 * env * (math.sin(2 * math.pi * 440 * t) + math.sin(2 * math.pi * 480 * t))
        frames += struct.pack('<h', int(s * 32767))
    with wave.open(path, 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        w.writeframes(bytes(frames))


if __name__ == '__main__':
    for d in ('mipmap', 'raw'):
        os.makedirs(os.path.join(RES, d), exist_ok=True)
    for name, (w, h, rgb, shape) in T.items():
        png(os.path.join(RES, 'mipmap', name + '.png'), w, h, rgb, shape)
    ring(os.path.join(RES, 'raw', 'xiaoxinqing.wav'))
    print('%d PNGs and 1 WAV written under %s' % (len(T), os.path.normpath(RES)))
