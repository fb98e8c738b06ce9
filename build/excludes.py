#!/usr/bin/env python3
"""Writes the pom's excludes block from build/fixpoint.py's list (target/fixpoint/excluded.tsv):
a directory whose files are all out as dir/**, else each file, with the commonest first errors.
usage (from the project root): python3 build/excludes.py"""
import os, re, sys, collections
root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
tsv = os.path.join(root, 'target/fixpoint/excluded.tsv')
src = os.path.join(root, 'src/main/java')
excl = {}
for line in open(tsv):
    f, why = line.rstrip('\n').split('\t', 1)
    excl[f] = why
allfiles = collections.defaultdict(list)
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('.java'):
            rel = os.path.relpath(os.path.join(d, f), src)
            parts = rel.split('/')
            for i in range(1, len(parts)):
                allfiles['/'.join(parts[:i])].append(rel)
def reason(fs):
    c = collections.Counter()
    for f in fs:
        w = excl[f]
        m = re.search(r'symbol: (class|variable|method|package) ([^\s(]+)(?:.*location: (?:class|variable|interface) (\S+))?', w)
        RES = ('id', 'layout', 'string', 'color', 'drawable', 'anim', 'dimen', 'menu', 'plurals', 'raw', 'xml',
               'style', 'styleable', 'attr', 'transition', 'array', 'integer', 'bool', 'font', 'mipmap')
        if m:
            kind, sym, loc = m.group(1), m.group(2), m.group(3) or ''
            if loc in RES or loc.startswith('R.'):
                sym = 'R.' + loc.split('.')[-1] + ' resources'
            elif kind == 'method':
                sym = (loc.split('.')[-1] + '.' if loc else '') + sym + '()'
            c['missing ' + sym] += 1
        elif 'does not exist' in w:
            c[re.sub(r'^package (\S+) does not exist.*', r'missing package \1', w)] += 1
        else:
            c[w.split(' symbol:')[0][:70]] += 1
    top = [k for k, _ in c.most_common(3)]
    return '; '.join(top).replace('--', '-')
done = set()
out = []
for rel in sorted(excl):
    if rel in done: continue
    parts = rel.split('/')
    best = None
    for i in range(1, len(parts)):
        d = '/'.join(parts[:i])
        # The excludes apply to every source root, so a folder that stubs/ also has is listed by file.
        if all(f in excl for f in allfiles[d]) and not os.path.isdir(os.path.join(root, 'stubs', d)):
            best = d; break
    if best:
        fs = allfiles[best]
        out.append((best + '/**', reason(fs), len(fs)))
        done.update(fs)
    else:
        out.append((rel, reason([rel]), 1))
        done.add(rel)
lines = ['                        <exclude>%s</exclude> <!-- %s -->' % (p, r) for p, r, n in out]
pom = open(os.path.join(root, 'pom.xml')).read()
block = '<excludes>\n' + '\n'.join(lines) + '\n                    </excludes>'
pom = re.sub(r'<excludes>.*?</excludes>', lambda m: block, pom, flags=re.S)
open(os.path.join(root, 'pom.xml'), 'w').write(pom)
print(len(out), 'exclude lines for', len(excl), 'files', file=sys.stderr)
