#!/usr/bin/env python3
"""Dev tool: scans the Java sources for resource references R.<type>.<name> / R2.<type>.<name>,
resolves which R class each one means (import, fully qualified name, same package, on-demand
import), and records for layouts which ids the code looks up near them and the view types it casts
them to. Writes JSON (default: stdout). Used to check and extend app/src/main/res and the bundle res.

usage: scan-refs.py [-o out.json] [source roots...]   (default roots: 001_com, 002_logging, stubs)
"""
import json, os, re, sys, collections

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
DEFAULT_ROOTS = ['001_com/src/main/java', '002_logging/src/main/java', 'stubs']

def strip_java(src):
    """Blank out comments and string/char literals (keeps offsets)."""
    out = []; i = 0; n = len(src)
    while i < n:
        c = src[i]
        if src.startswith('//', i):
            j = src.find('\n', i); j = n if j < 0 else j
            out.append(' ' * (j - i)); i = j
        elif src.startswith('/*', i):
            j = src.find('*/', i + 2); j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', src[i:j])); i = j
        elif c in '"\'':
            j = i + 1
            while j < n and src[j] != c:
                j += 2 if src[j] == '\\' else 1
            out.append(c + ' ' * (j - i - 1) + c); i = j + 1
        else:
            out.append(c); i += 1
    return ''.join(out)

RREF_SIMPLE = re.compile(r'(?<![\w.])(R2?)\s*\.\s*([a-z]\w*)\s*\.\s*(\w+)')
RREF_QUAL = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)+)(R2?)\s*\.\s*([a-z]\w*)\s*\.\s*(\w+)')
CAST = re.compile(r'\(\s*((?:[a-z_]\w*\.)*[A-Z]\w*(?:\.[A-Z]\w*)*)\s*\)')
LOOKUP = re.compile(r'(findViewById|findView\w*|\$|getView\w*|find\w*View\w*)\s*\(')
FRAG_HINT = re.compile(r'Fragment|\breplace\s*\(|\badd\s*\(')

def count_args(text):
    """text starts at ', arg1, arg2 ...)' -> number of top-level arguments until the closing paren."""
    d = 0; n = 0
    for c in text:
        if c in '([{': d += 1
        elif c in ')]}':
            if d == 0: break
            d -= 1
        elif c == ',' and d == 0: n += 1
    return n

def java_files(roots):
    for r in roots:
        for d, _, fs in os.walk(os.path.join(ROOT, r)):
            for f in fs:
                if f.endswith('.java'):
                    yield os.path.join(d, f)

def main():
    args = sys.argv[1:]
    out = None
    if args[:1] == ['-o']:
        out = args[1]; args = args[2:]
    roots = args or DEFAULT_ROOTS
    files = list(java_files(roots))
    # classes present in the tree: fqn -> path
    present = {}
    texts = {}
    for p in files:
        s = open(p, encoding='utf-8', errors='replace').read()
        st = strip_java(s)
        texts[p] = st
        m = re.search(r'^\s*package\s+([\w.]+)\s*;', st, re.M)
        pkg = m.group(1) if m else ''
        present[(pkg + '.' if pkg else '') + os.path.basename(p)[:-5]] = p
    refs = collections.defaultdict(lambda: collections.defaultdict(collections.Counter))
    users = collections.defaultdict(set)
    layouts = collections.defaultdict(lambda: collections.defaultdict(list))
    unplaced = collections.defaultdict(set)
    styl_fmt = collections.defaultdict(set)
    str_use = collections.defaultdict(set)
    ambiguous = []
    pending_bindings = []   # (file, target simple/fqn, [(idref, type)])
    file_layouts = {}
    for p, st in texts.items():
        m = re.search(r'^\s*package\s+([\w.]+)\s*;', st, re.M)
        pkg = m.group(1) if m else ''
        imports = dict(); wild = []
        for im in re.finditer(r'^\s*import\s+([\w.]+?)(\.\*)?\s*;', st, re.M):
            if im.group(2): wild.append(im.group(1))
            else: imports[im.group(1).rsplit('.', 1)[-1]] = im.group(1)
        def resolve_r(simple):
            if simple in imports: return imports[simple]
            own = pkg + '.' + simple
            if own in present: return own
            for w in wild:
                if w + '.' + simple in present:
                    return w + '.' + simple
            if wild and simple == 'R':
                ambiguous.append((p, own))
            return own
        def resolve_type(t):
            if '.' in t and t[0].islower(): return t
            head = t.split('.')[0]
            rest = t[len(head):]
            if head in imports: return imports[head] + rest
            if pkg + '.' + head in present: return pkg + '.' + head + rest
            for w in wild:
                if w + '.' + head in present: return w + '.' + head + rest
            return head + rest   # platform / unknown: keep simple name
        found = []   # (pos, rcls, type, name)
        for mm in RREF_QUAL.finditer(st):
            q = mm.group(1)[:-1]
            if q == 'android': continue
            found.append((mm.start(), mm.end(), q + '.' + mm.group(2), mm.group(3), mm.group(4)))
        for mm in RREF_SIMPLE.finditer(st):
            found.append((mm.start(), mm.end(), resolve_r(mm.group(1)), mm.group(2), mm.group(3)))
        found.sort()
        rel = os.path.relpath(p, ROOT)
        lays = []
        idrefs = []
        for pos, end, rc, typ, name in found:
            if rc in ('android.R',): continue
            if rc.startswith('android.') and rc.endswith('.R') and rc not in present and typ in ('id','layout') and False: pass
            refs[rc][typ][name] += 1
            users[rc].add(rel)
            if typ == 'layout':
                lays.append((pos, rc, name))
            elif typ == 'id':
                idrefs.append((pos, end, rc, name))
            elif typ == 'string':
                before = st[max(0, pos - 120):pos]
                after = st[end:end + 300]
                if re.search(r'(parseInt|parseLong|parseDouble|parseFloat|valueOf)\s*\(\s*[\w.()]*getString\s*\(\s*$', before):
                    str_use[rc + '.' + name].add('number')
                elif re.search(r'getString\s*\(\s*$', before) and re.match(r'\s*,', after):
                    str_use[rc + '.' + name].add('format%d' % count_args(after))
                elif re.search(r'format\s*\(\s*[\w.()]*getString\s*\(\s*$', before):
                    a = re.match(r'\s*\)\s*(,.*)', after, re.S)
                    if a: str_use[rc + '.' + name].add('format%d' % count_args(a.group(1)))
            elif typ == 'styleable':
                after = st[max(0, pos - 60):pos]
                g = re.search(r'\.\s*(get\w+|has\w+|peek\w+)\s*\(\s*$', after)
                if g: styl_fmt[rc + '.' + name].add(g.group(1))
        file_layouts[p] = lays
        base = os.path.basename(p)[:-5]
        is_binding = base.endswith('_ViewBinding')
        for pos, end, rc, name in idrefs:
            if re.search(r'@\w+\s*\([^()]*$', st[max(0, pos - 300):pos]):
                continue   # annotation value (ButterKnife without processor): not looked up at run time
            if re.search(r'(\bcase\s*|getId\s*\(\s*\)\s*[!=]=\s*)$', st[max(0, pos - 60):pos]):
                continue   # compared with a clicked view's id: the view is found elsewhere
            # statement around the reference
            s0 = max(st.rfind(';', 0, pos), st.rfind('{', 0, pos), st.rfind('}', 0, pos)) + 1
            e0 = min([x for x in (st.find(';', end), st.find('{', end), st.find('}', end)) if x >= 0] or [len(st)])
            before = st[s0:pos]; after = st[end:e0]
            vtype = None
            g = re.match(r'\s*,\s*"[^"]*"\s*,\s*([\w.]+)\s*\.\s*class', after)
            if g: vtype = g.group(1)
            if not vtype:
                casts = list(CAST.finditer(before))
                if casts and LOOKUP.search(before[casts[-1].end():]):
                    vtype = casts[-1].group(1)
            if not vtype and LOOKUP.search(before):
                g = re.search(r'(?:this\s*\.\s*|\b)(\w+)\s*=\s*[^=]*$', before)
                if g and g.group(1) != 'view':
                    var = g.group(1)
                    d = re.search(r'\b((?:[a-z_]\w*\.)*[A-Z]\w*(?:\.[A-Z]\w*)*)(?:\s*<[^;=()]*>)?\s+' + re.escape(var) + r'\s*[;=,)]', st)
                    if d: vtype = d.group(1)
            if not vtype and re.search(r'(loadRootFragment|loadMultipleRootFragment|\.replace|\.add)\s*\(\s*$', before):
                vtype = 'FrameLayout'
            vt = resolve_type(vtype) if vtype else None
            if is_binding:
                pending_bindings.append((p, pkg, imports, base[:-len('_ViewBinding')], rc, name, vt))
                continue
            if not lays:
                unplaced[rc].add(name); continue
            prev = [l for l in lays if l[0] < pos]
            l = prev[-1] if prev else lays[0]
            layouts[l[1] + '|' + l[2]][rc + '|' + name].append(vt)
    # bindings: target class file -> its layouts
    for p, pkg, imports, target, rc, name, vt in pending_bindings:
        outer = target.split('$')[0]
        tp = present.get(pkg + '.' + outer)
        lays = file_layouts.get(tp, []) if tp else []
        if not lays:
            unplaced[rc].add(name); continue
        inner = target.split('$')[-1] if '$' in target else None
        choice = lays[0]
        if inner:
            st = texts[tp]
            ci = re.search(r'class\s+' + re.escape(inner) + r'\b', st)
            # an inner view holder: the layout inflated closest before or after the holder's creation
            cr = [m.start() for m in re.finditer(r'new\s+' + re.escape(inner) + r'\s*\(', st)]
            if cr:
                prev = [l for l in lays if l[0] < cr[0]]
                choice = prev[-1] if prev else lays[0]
            elif ci:
                inside = [l for l in lays if l[0] > ci.start()]
                choice = inside[0] if inside else lays[-1]
        layouts[choice[1] + '|' + choice[2]][rc + '|' + name].append(vt)
    res = {
        'refs': {rc: {t: dict(c) for t, c in d.items()} for rc, d in sorted(refs.items())},
        'present': sorted(k for k in present if k.rsplit('.', 1)[-1] in ('R', 'R2')),
        'users': {rc: sorted(v) for rc, v in users.items()},
        'layouts': {k: {i: [t for t in ts if t] for i, ts in v.items()} for k, v in sorted(layouts.items())},
        'unplaced_ids': {k: sorted(v) for k, v in unplaced.items()},
        'styleable_getters': {k: sorted(v) for k, v in sorted(styl_fmt.items())},
        'string_uses': {k: sorted(v) for k, v in sorted(str_use.items())},
        'wildcard_files': ambiguous,
    }
    js = json.dumps(res, indent=1, sort_keys=True)
    if out:
        open(out, 'w').write(js)
    else:
        print(js)

if __name__ == '__main__':
    main()
