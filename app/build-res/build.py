#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt v1 (called by build.sh from Maven, generate-sources).

  <target>/generated-sources/r/   R classes: com.miratia.client.R and the other R classes the code
                                  reads but the tree lacks (main-packages.txt), the AARs' R classes,
                                  and R2 copies for missing R2 classes
  <target>/resources.ap_          main resource package (package 0x7f), read by Robolectric
  <target>/bundles/<bundle>.ap_   one package per bundle of bundles.txt with the ids of its
                                  checked-in R.java (package byte of the bundle)

Order: (A) small id-only packages for every package, so that layouts can name views with ids of
another package (@com.miratia.client.trade:id/x); (B) each bundle: its res, public.xml written from
its R.java, aapt, a check of aapt's ids against the R.java, then the package byte rewritten;
(C) the main package with the AARs' res as overlays.
"""
import glob, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET
import bundles, rjava
from rewrite import rewrite

HERE = bundles.HERE
APP = os.path.dirname(HERE)
ROOT = bundles.ROOT
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAIN_PKG = 'com.miratia.client'
MAIN_ALIAS = 0x7e        # byte of the main id-only package while bundles are built against it
MAIN_ID_TYPE = 0x20      # type byte of the app's own ids (fixed so that bundles can name them)
AAPT = os.environ.get('AAPT', 'aapt')


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, universal_newlines=True)
    out = '\n'.join(l for l in p.stdout.splitlines() if 'ResTable_typeSpec entry count inconsistent' not in l)
    if p.returncode != 0:
        sys.exit('aapt failed (%d): %s\n%s' % (p.returncode, ' '.join(cmd[:3]), out))
    return out


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def manifest(path, package):
    write(path, '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s"/>\n' % package)


def values_xml(lines):
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join('    %s\n' % l for l in lines) + '</resources>\n'


def res_names(res):
    """{(type, name)} defined by a res tree (values and files)."""
    out = set()
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for el in ET.parse(f).getroot():
            name = el.get('name')
            if not name:
                continue
            tag = el.tag
            t = {'string-array': 'array', 'integer-array': 'array', 'item': el.get('type'),
                 'declare-styleable': None, 'eat-comment': None, 'public': None}.get(tag, tag)
            if t:
                out.add((t, name.replace('.', '_')))
            if tag == 'declare-styleable':
                for a in el:
                    if a.tag == 'attr' and not a.get('name').startswith('android:'):
                        out.add(('attr', a.get('name')))
    for d in glob.glob(os.path.join(res, '*')):
        t = os.path.basename(d).split('-')[0]
        if t != 'values' and os.path.isdir(d):
            for f in os.listdir(d):
                out.add((t, f.split('.')[0]))
    return out


def aar_dirs():
    base = os.path.join(ROOT, 'aars', 'target', 'aar')
    dirs = sorted(glob.glob(os.path.join(base, '*')))
    if not dirs:
        sys.exit('no unpacked AARs in %s: build the aars module first' % base)
    res, pkgs, ids = [], [], set()
    for d in dirs:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            res.append(os.path.join(d, 'res'))
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkgs.append(ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package'))
            for line in open(rtxt):
                p = line.split()
                if len(p) >= 3 and p[1] == 'id':
                    ids.add(p[2])
    return res, sorted(set(pkgs)), ids


def main():
    target = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(APP, 'target'))
    gen_java = os.path.join(target, 'generated-sources', 'r')
    work = os.path.join(target, 'res-build')
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen_java, ignore_errors=True)
    os.makedirs(os.path.join(target, 'bundles'), exist_ok=True)
    blist = bundles.read_bundles()
    aar_res, aar_pkgs, aar_ids = aar_dirs()
    main_res = os.path.join(APP, 'src', 'main', 'res')

    # ---- main ids: every id of the app's res and of the AARs, fixed entries in type MAIN_ID_TYPE
    main_ids = sorted({n for t, n in res_names(main_res) if t == 'id'} | aar_ids)
    main_public = ['<public type="id" name="%s" id="0x%08x"/>' % (n, 0x7f000000 | MAIN_ID_TYPE << 16 | i)
                   for i, n in enumerate(main_ids)]

    # ---- (A) id-only packages
    ids_pkgs = []          # (byte, path), ascending
    tables = {}
    for b in blist:
        by_val, by_name, alias = bundles.bundle_table(b)
        tables[b.key] = (by_val, by_name)
        ids = sorted((v, n) for (t, n), v in by_name.items() if t == 'id')
        if not ids:
            continue
        d = os.path.join(work, 'ids-' + b.key)
        write(os.path.join(d, 'res', 'values', 'ids.xml'), values_xml(
            ['<item type="id" name="%s"/>' % n for v, n in ids] +
            ['<public type="id" name="%s" id="0x%08x"/>' % (n, 0x7f000000 | (v & 0xFFFFFF)) for v, n in ids]))
        manifest(os.path.join(d, 'AndroidManifest.xml'), b.package)
        run([AAPT, 'package', '-f', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
             '-I', FRAMEWORK, '-F', os.path.join(d, 'tmp.ap_')])
        rewrite(os.path.join(d, 'tmp.ap_'), os.path.join(d, 'ids.ap_'), {0x7f: b.byte})
        ids_pkgs.append((b.byte, os.path.join(d, 'ids.ap_')))
    d = os.path.join(work, 'ids-main')
    write(os.path.join(d, 'res', 'values', 'ids.xml'), values_xml(
        ['<item type="id" name="%s"/>' % n for n in main_ids] + main_public))
    manifest(os.path.join(d, 'AndroidManifest.xml'), MAIN_PKG)
    run([AAPT, 'package', '-f', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
         '-I', FRAMEWORK, '-F', os.path.join(d, 'tmp.ap_')])
    main_ids_ap = os.path.join(d, 'ids.ap_')
    rewrite(os.path.join(d, 'tmp.ap_'), main_ids_ap, {0x7f: MAIN_ALIAS})
    ids_pkgs.sort()

    # ---- (B) bundles
    for b in blist:
        src = os.path.join(APP, 'src', 'main', 'bundles', b.key, 'res')
        d = os.path.join(work, b.key)
        res = os.path.join(d, 'res')
        if os.path.isdir(src):
            shutil.copytree(src, res)
        by_val, by_name = tables[b.key]
        have = res_names(res) if os.path.isdir(res) else set()
        unknown = sorted('%s/%s' % tn for tn in have if tn not in by_name)
        if unknown:
            sys.exit('bundle %s: resources not in its R.java: %s' % (b.key, ', '.join(unknown)))
        ids = sorted(n for (t, n) in by_name if t == 'id')
        pub = ['<item type="id" name="%s"/>' % n for n in ids if ('id', n) not in have]
        pub += ['<public type="%s" name="%s" id="0x%08x"/>' % (t, n, 0x7f000000 | (by_name[(t, n)] & 0xFFFFFF))
                for (t, n) in sorted(have | {('id', n) for n in ids})]
        write(os.path.join(res, 'values', 'zz_public.xml'), values_xml(pub))
        manifest(os.path.join(d, 'AndroidManifest.xml'), b.package)
        incl = []
        for byte, p in ids_pkgs:
            if byte != b.byte:
                incl += ['-I', p]
        incl += ['-I', main_ids_ap]
        rdir = os.path.join(d, 'r')
        os.makedirs(rdir, exist_ok=True)
        run([AAPT, 'package', '-f', '-m', '-J', rdir, '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', res,
             '-I', FRAMEWORK] + incl + ['-F', os.path.join(d, 'tmp.ap_')])
        # check: aapt's ids equal the checked-in ones
        rfile = os.path.join(rdir, *b.package.split('.'), 'R.java')
        got = rjava.parse(rfile) if os.path.exists(rfile) else {}
        bad = []
        for t, ent in got.items():
            if t == 'styleable':
                continue
            for n, v in ent.items():
                want = by_name.get((t, n))
                if want is None or (want & 0xFFFFFF) != (v & 0xFFFFFF):
                    bad.append('%s/%s aapt 0x%08x R.java %s' % (t, n, v, want and '0x%08x' % want))
        if bad:
            sys.exit('bundle %s: ids differ from R.java:\n  %s' % (b.key, '\n  '.join(bad[:20])))
        rewrite(os.path.join(d, 'tmp.ap_'), os.path.join(target, 'bundles', b.key + '.ap_'),
                {0x7f: b.byte, MAIN_ALIAS: 0x7f})

    # ---- (C) main package
    d = os.path.join(work, 'main')
    res = os.path.join(d, 'res')
    shutil.copytree(main_res, res)
    os.makedirs(gen_java, exist_ok=True)
    own = {n for t, n in res_names(main_res) if t == 'id'}
    write(os.path.join(res, 'values', 'zz_public.xml'), values_xml(
        ['<item type="id" name="%s"/>' % n for n in main_ids if n not in own] + main_public))
    extra = [l.split('#')[0].strip() for l in open(os.path.join(HERE, 'main-packages.txt'))]
    extra = [p for p in extra if p] + aar_pkgs
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '-J', gen_java,
           '-M', os.path.join(APP, 'src', 'main', 'AndroidManifest.xml'), '-S', res]
    for r in aar_res:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK]
    for byte, p in ids_pkgs:
        cmd += ['-I', p]
    assets = os.path.join(APP, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(extra), '-F', os.path.join(target, 'resources.ap_')]
    run(cmd)

    # ---- R2 classes that the tree lacks: copies of their R sibling (only annotations read them)
    for line in open(os.path.join(HERE, 'r2-copies.txt')):
        line = line.split('#')[0].split()
        if not line:
            continue
        r2, r = line
        path_r = os.path.join(gen_java, *r.split('.')) + '.java'
        if not os.path.exists(path_r):
            path_r = bundles.rpath(r)
        src = open(path_r, encoding='utf-8').read()
        src = re.sub(r'\bpackage\s+[\w.]+;', 'package %s;' % r2.rsplit('.', 1)[0], src, count=1)
        src = re.sub(r'\bclass\s+R\b', 'class R2', src, count=1)
        write(os.path.join(gen_java, *r2.split('.')) + '.java', src)
    print('resources: main + %d bundles built in %s' % (len(blist), target))


if __name__ == '__main__':
    main()
