#!/usr/bin/env python3
"""Lets the old libraries' attribute definitions give way to AndroidX's and Material's.

ActionBarSherlock and the old support library (com.android.support:*) define attributes that
AndroidX, Material or the app define too (background, navigationMode, displayOptions,
fontStyle, ...). aapt v1 keeps one table of attributes and refuses a second definition unless
it has the same format and no enum or flag values. Here each such definition in an old
library's values becomes a plain reference to the other one: inside a <declare-styleable> it
is cut to <attr name="x"/>, at the top level it is dropped. The styleable and attribute names,
and so the R fields that the libraries' classes read, stay the same. The enum and flag values
an old library names must all be offered by the definition that stands (checked here).

usage: old_attrs.py OLD_RES_DIR... -- OTHER_RES_DIR...
"""
import glob
import re
import sys

ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
NAME = re.compile(r'\bname="([^"]+)"')
VALUE = re.compile(r'<(enum|flag)\b[^>]*?\bname="([^"]+)"[^>]*?\bvalue="([^"]+)"')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)


def definitions(text):
    """Yields (match, name, enum/flag names, in a styleable) for each attr with a format or values."""
    spans = [m.span() for m in STYLEABLE.finditer(text)]
    for m in ATTR.finditer(text):
        name = NAME.search(m.group(1)).group(1)
        values = {(k, n, int(v, 0)) for k, n, v in VALUE.findall(m.group(3) or '')}
        top = not any(a <= m.start() < b for a, b in spans)
        if name.startswith('android:') or not (top or 'format=' in m.group(1) or values):
            continue
        yield m, name, values, not top


def values_files(dirs):
    return [f for d in dirs for f in glob.glob(d + '/values*/*.xml')]


def main(args):
    split = args.index('--')
    old, other = args[:split], args[split + 1:]
    standing = {}
    for f in values_files(other):
        for _, name, values, _ in definitions(open(f, encoding='utf-8').read()):
            standing.setdefault(name, set()).update(values)
    for f in values_files(old):
        text = open(f, encoding='utf-8').read()
        out, last = [], 0
        for m, name, values, in_styleable in definitions(text):
            if name not in standing:
                continue
            if not values <= standing[name]:
                sys.exit('%s: attr %s names values %s that the standing definition lacks'
                         % (f, name, sorted(values - standing[name])))
            out.append(text[last:m.start()])
            out.append('<attr name="%s"/>' % name if in_styleable else '')
            last = m.end()
        if out:
            open(f, 'w', encoding='utf-8').write(''.join(out) + text[last:])


if __name__ == '__main__':
    main(sys.argv[1:])
