#!/usr/bin/env python3
"""Dev tool (run by hand, output is checked in): adds to the checked-in bundle R classes the fields
that the code reads but the class lacks. A name that a sibling R class of the same bundle already
holds keeps that id; anything else takes the next free id of its type in that bundle. R2 classes
(read by ButterKnife annotations only) get the value of their R sibling.
usage: augment-r.py refs.json [--dry-run]"""
import json, os, re, sys, collections
import rjava, bundles

def fmt(v):
    return '0x%08x' % v

def insert_fields(path, adds, blanks=()):
    """adds: {type: [(name, value)]} -> edits the file in place; (type, name) in blanks is declared
    without a value and gets it in its own declaration."""
    src = open(path, encoding='utf-8').read()
    for t, fields in adds.items():
        rest = []
        for n, v in fields:
            if (t, n) in blanks:
                m = re.search(r'class\s+' + t + r'\s*\{', src)
                tail, k = re.subn(r'(static\s+final\s+int\s+' + n + r')\s*;', r'\g<1> = ' + fmt(v) + ';', src[m.end():], count=1)
                assert k == 1, (path, t, n)
                src = src[:m.end()] + tail
            else:
                rest.append((n, v))
        fields = rest
        if not fields:
            continue
        m = re.search(r'class\s+' + t + r'\s*\{', src)
        if m:
            i = m.end(); d = 1; j = i
            while d:
                if src[j] == '{': d += 1
                elif src[j] == '}': d -= 1
                j += 1
            close = j - 1
            body = src[i:close]
            ind = re.search(r'\n([ \t]+)\S', body)
            ind = ind.group(1) if ind else '\t\t'
            line_start = src.rfind('\n', 0, close) + 1
            text = ''.join('%spublic static final int %s = %s;\n' % (ind, n, fmt(v)) for n, v in fields)
            if src[line_start:close].strip() == '':
                src = src[:line_start] + text + src[line_start:]
            else:
                src = src[:close] + '\n' + text + src[close:]
        else:
            close = src.rstrip().rfind('}')
            m2 = re.search(r'\n([ \t]+)public static', src)
            ind = m2.group(1) if m2 else '    '
            text = '%spublic static final class %s {\n' % (ind, t)
            text += ''.join('%s%spublic static final int %s = %s;\n' % (ind, ind, n, fmt(v)) for n, v in fields)
            text += '%s}\n' % ind
            line_start = src.rfind('\n', 0, close) + 1
            src = src[:line_start] + text + src[line_start:]
    open(path, 'w', encoding='utf-8').write(src)

def main():
    refs = json.load(open(sys.argv[1]))['refs']
    dry = '--dry-run' in sys.argv
    total = 0
    for b in bundles.read_bundles():
        parsed = {rc: rjava.parse(bundles.rpath(rc)) for rc in b.rclasses}
        typeid = {}; maxent = collections.defaultdict(lambda: -1)
        for r in parsed.values():
            for t, ent in r.items():
                if t == 'styleable': continue
                for v in ent.values():
                    if v is None: continue
                    typeid[t] = (v >> 16) & 0xff
                    maxent[t] = max(maxent[t], v & 0xffff)
        adds_all = {}
        for rc in b.rclasses:
            r = parsed[rc]; adds = collections.defaultdict(list)
            used = {(t, v) for t, ent in r.items() if t != 'styleable' for v in ent.values() if v is not None}
            blanks = {(t, n) for t, ent in r.items() for n, v in ent.items() if v is None}
            want = {t: set(names) for t, names in refs.get(rc, {}).items()}
            if not os.path.exists(bundles.rpath(rc + '2')):
                # the missing R2 is generated as a copy of this R (r2-copies.txt): its names too
                for t, names in refs.get(rc + '2', {}).items():
                    want.setdefault(t, set()).update(names)
            for t, n in blanks:
                want.setdefault(t, set()).add(n)
            for t, names in sorted(want.items()):
                for n in sorted(names):
                    if r.get(t, {}).get(n) is not None: continue
                    if t == 'styleable':
                        print('  !! styleable not added:', rc, n); continue
                    v = None
                    for rc2 in b.rclasses:
                        v2 = parsed[rc2].get(t, {}).get(n)
                        if v2 is not None and (t, v2) not in used:
                            v = v2; break
                    if v is None:
                        if t not in typeid:
                            typeid[t] = max(typeid.values()) + 1
                        maxent[t] += 1
                        v = (b.byte << 24) | (typeid[t] << 16) | maxent[t]
                    r.setdefault(t, {})[n] = v; used.add((t, v))
                    adds[t].append((n, v))
            if adds:
                adds_all[rc] = adds
                total += sum(len(x) for x in adds.values())
                print(rc, {t: len(x) for t, x in adds.items()})
                if not dry: insert_fields(bundles.rpath(rc), adds, blanks)
        # R2 siblings: value of the R sibling (or of the bundle table) for the missing names
        for rc in b.rclasses:
            rc2 = rc + '2'
            try:
                r2 = rjava.parse(bundles.rpath(rc2))
            except FileNotFoundError:
                continue
            adds = collections.defaultdict(list)
            for t, names in refs.get(rc2, {}).items():
                for n in sorted(names):
                    if n in r2.get(t, {}): continue
                    v = parsed[rc].get(t, {}).get(n)
                    if v is None:
                        for rcx in b.rclasses:
                            v = parsed[rcx].get(t, {}).get(n)
                            if v is not None: break
                    if v is None:
                        if t not in typeid:
                            typeid[t] = max(typeid.values()) + 1
                        maxent[t] += 1
                        v = (b.byte << 24) | (typeid[t] << 16) | maxent[t]
                        print('  R2-only name (no resource):', rc2, t, n)
                    adds[t].append((n, v))
            if adds:
                total += sum(len(x) for x in adds.values())
                print(rc2, {t: len(x) for t, x in adds.items()})
                if not dry: insert_fields(bundles.rpath(rc2), adds)
    print('fields added:', total)

if __name__ == '__main__':
    main()
