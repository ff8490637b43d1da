#!/usr/bin/env python3
"""Finds the sources that compile: compiles all sources with javac (class path from
app's dependencies, stubs always in), drops every file with an error, repeats until none is left,
and prints the Maven excludes for the files that stay out.
Usage: tools/compile-set.py CLASSPATH_FILE [EXTRA_SOURCE_ROOT ...]  (run from the project root)"""
import collections, os, re, subprocess, sys, tempfile

ROOTS = ['001_com/src/main/java', '002_logging/src/main/java']
cp = open(sys.argv[1]).read().strip()
always = ['stubs'] + sys.argv[2:]

def java_files(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java'):
                yield os.path.join(d, f)

def relative(path):
    for root in ROOTS:
        if path.startswith(root + '/'):
            return path[len(root) + 1:]
    return None

files = [f for r in ROOTS for f in java_files(r)]
extra = [f for r in always if os.path.isdir(r) for f in java_files(r)]
out = set()
with tempfile.TemporaryDirectory() as tmp:
    while True:
        current = [f for f in files if relative(f) not in out]
        with open(tmp + '/files', 'w') as fh:
            fh.write('\n'.join(current + extra))
        r = subprocess.run(['javac', '-nowarn', '-source', '8', '-target', '8', '-proc:none', '-encoding', 'UTF-8',
                            '-implicit:none', '-sourcepath', tmp + '/none', '-Xmaxerrs', '1000000', '-cp', cp,
                            '-d', tmp + '/classes', '@' + tmp + '/files'], capture_output=True, text=True)
        bad = {relative(m.group(1)) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M)}
        if None in bad:
            sys.exit('errors outside the project roots:\n' + r.stderr[-3000:])
        if not bad:
            if r.returncode:
                sys.exit(r.stderr[-3000:])
            break
        out |= bad
inside = collections.Counter(os.path.dirname(relative(f)) for f in files if relative(f) not in out)
sys.stderr.write('%d files in %d packages compile; %d files out\n' % (sum(inside.values()), len(inside), len(out)))
for p in sorted(out):
    print('            <exclude>%s</exclude>' % p)
