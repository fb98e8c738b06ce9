#!/usr/bin/env python3
"""Compiles all the Java sources with javac, drops every file with an error and repeats until
the rest compiles; writes the dropped files with the first error of each (for excludes.py).
usage: fixpoint.py ROOT OUTFILE [extra source dirs...]
Needs `mvn generate-sources` first, and the class paths in /tmp/cp.txt and /tmp/cp-prov.txt:
  mvn -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt -Dmdep.includeScope=compile
  mvn -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp-prov.txt -Dmdep.includeScope=provided"""
import os, re, subprocess, sys, collections
root = sys.argv[1]; out = sys.argv[2]; extra = sys.argv[3:]
import glob
aars = glob.glob(root + '/target/aar/*/classes.jar') + glob.glob(root + '/target/aar/*/libs/*.jar')
cp = ':'.join([open('/tmp/cp.txt').read().strip(), open('/tmp/cp-prov.txt').read().strip()] + aars)
files = []
for base in [root + '/src/main/java', root + '/target/generated-sources/aapt'] + extra:
    for d, _, fs in os.walk(base):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
excluded = {}
gen = root + '/target/generated-sources/aapt'
it = 0
while True:
    it += 1
    live = [f for f in files if f not in excluded]
    open('/tmp/fp-files.txt', 'w').write('\n'.join(live))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-J-Xmx6g',
                        '-d', '/tmp/fp-out', '-sourcepath', '/nonexistent', '-cp', cp, '@/tmp/fp-files.txt'],
                       capture_output=True, text=True)
    errs = collections.OrderedDict()
    lines = r.stderr.splitlines()
    for i, l in enumerate(lines):
        m = re.match(r'^(/[^:]+\.java):(\d+): error: (.*)$', l)
        if m and m.group(1) not in errs:
            msg = m.group(3)
            for j in range(i + 1, min(i + 5, len(lines))):
                if lines[j].strip().startswith('symbol:'):
                    msg += ' ' + re.sub(r'\s+', ' ', lines[j].strip())
                    if j + 1 < len(lines) and lines[j+1].strip().startswith('location:'):
                        msg += ' ' + re.sub(r'\s+', ' ', lines[j+1].strip())
                    break
                if re.match(r'^/.*\.java:\d+: ', lines[j]): break
            errs[m.group(1)] = msg
    if it == 1: open('/tmp/fp-iter1.txt', 'w').write(r.stderr)
    print('iteration', it, 'files', len(live), 'files with errors', len(errs), file=sys.stderr)
    if not errs:
        if r.returncode != 0:
            print(r.stderr[-3000:], file=sys.stderr)
        break
    for f, m in errs.items():
        if f.startswith(gen):
            print('ERROR in generated R:', f, m, file=sys.stderr); sys.exit(1)
        excluded[f] = m
with open(out, 'w') as o:
    for f in sorted(excluded):
        o.write(os.path.relpath(f, root + '/src/main/java') + '\t' + excluded[f] + '\n')
print('excluded', len(excluded), 'of', len(files), file=sys.stderr)
