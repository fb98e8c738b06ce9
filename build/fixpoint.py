#!/usr/bin/env python3
"""Compiles all the Java sources (src/main/java, stubs/, the generated R) with javac, drops every
file with an error and repeats until the rest compiles; writes the dropped files with the first
error of each to target/fixpoint/excluded.tsv, then build/excludes.py writes them into the pom.
usage (from the project root, after `mvn -q generate-sources`): python3 build/fixpoint.py
The first javac run's full output is kept in target/fixpoint/first-run.txt."""
import collections, glob, os, re, subprocess, sys

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
work = os.path.join(root, 'target/fixpoint')
os.makedirs(work, exist_ok=True)
cp_files = []
for scope in ('compile', 'provided'):
    f = os.path.join(work, 'cp-%s.txt' % scope)
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + f,
                        '-Dmdep.includeScope=' + scope], cwd=root, check=True, stdout=subprocess.DEVNULL)
    cp_files.append(open(f).read().strip())
aars = glob.glob(root + '/target/aar/*/classes.jar') + glob.glob(root + '/target/aar/*/libs/*.jar')
cp = ':'.join(cp_files + aars)
gen = root + '/target/generated-sources/aapt'
# The Kotlin files the pom compiles (kotlin-maven-plugin <sourceDirs>) are compiled first, with the
# Java sources read for their references, so javac sees their classes as the Maven build does.
pom = open(os.path.join(root, 'pom.xml')).read()
kts = [k.replace('${project.basedir}', root) for k in re.findall(r'<sourceDir>([^<]+\.kt)</sourceDir>', pom)]
if kts:
    kcp_file = os.path.join(work, 'cp-kotlinc.txt')
    if not os.path.exists(kcp_file):
        kver = re.search(r'<kotlin.version>([^<]+)</kotlin.version>', pom).group(1)
        kdir = os.path.join(work, 'kotlinc')
        os.makedirs(kdir, exist_ok=True)
        open(os.path.join(kdir, 'pom.xml'), 'w').write(
            '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kotlinc</artifactId>'
            '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
            '<artifactId>kotlin-compiler-embeddable</artifactId><version>%s</version></dependency>'
            '</dependencies></project>' % kver)
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + kcp_file],
                       cwd=kdir, check=True, stdout=subprocess.DEVNULL)
    kout = os.path.join(work, 'kotlin-classes')
    r = subprocess.run(['java', '-Xmx2g', '-cp', open(kcp_file).read().strip(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-d', kout, '-classpath', cp,
                        '-Xjava-source-roots=' + ','.join([root + '/src/main/java', root + '/stubs', gen])] + kts,
                       capture_output=True, text=True)
    if r.returncode != 0:
        print('ERROR in a Kotlin file the pom compiles:\n' + r.stderr[-3000:], file=sys.stderr)
        sys.exit(1)
    cp = kout + ':' + cp
files = []
for base in [root + '/src/main/java', root + '/stubs', gen]:
    for d, _, fs in os.walk(base):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
excluded = {}
it = 0
while True:
    it += 1
    live = [f for f in files if f not in excluded]
    open(work + '/files.txt', 'w').write('\n'.join(live))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-J-Xmx3g',
                        '-d', work + '/classes', '-sourcepath', work + '/no-sources', '-cp', cp, '@' + work + '/files.txt'],
                       capture_output=True, text=True)
    if it == 1:
        open(work + '/first-run.txt', 'w').write(r.stderr)
    errs = collections.OrderedDict()
    lines = r.stderr.splitlines()
    for i, l in enumerate(lines):
        m = re.match(r'^(/[^:]+\.java):(\d+): error: (.*)$', l)
        if m and m.group(1) not in errs:
            msg = m.group(3)
            for j in range(i + 1, min(i + 5, len(lines))):
                if lines[j].strip().startswith('symbol:'):
                    msg += ' ' + re.sub(r'\s+', ' ', lines[j].strip())
                    if j + 1 < len(lines) and lines[j + 1].strip().startswith('location:'):
                        msg += ' ' + re.sub(r'\s+', ' ', lines[j + 1].strip())
                    break
                if re.match(r'^/.*\.java:\d+: ', lines[j]):
                    break
            errs[m.group(1)] = msg
    print('iteration', it, 'files', len(live), 'files with errors', len(errs), file=sys.stderr)
    if not errs:
        if r.returncode != 0:
            print(r.stderr[-3000:], file=sys.stderr)
            sys.exit(1)
        break
    for f, m in errs.items():
        if f.startswith(gen) or f.startswith(root + '/stubs'):
            print('ERROR in a file that must compile:', f, m, file=sys.stderr)
            sys.exit(1)
        excluded[f] = m
with open(work + '/excluded.tsv', 'w') as o:
    for f in sorted(excluded):
        o.write(os.path.relpath(f, root + '/src/main/java') + '\t' + excluded[f] + '\n')
print('excluded', len(excluded), 'of', len(files) - len(glob.glob(gen + '/**/*.java', recursive=True)), file=sys.stderr)
