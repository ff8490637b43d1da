"""Reads bundles.txt and the checked-in R classes of each bundle."""
import os, collections
import rjava

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.abspath(os.path.join(HERE, '..', '..'))
JAVA = os.path.join(ROOT, '001_com', 'src', 'main', 'java')

Bundle = collections.namedtuple('Bundle', 'key byte package rclasses')

def read_bundles():
    out = []
    for line in open(os.path.join(HERE, 'bundles.txt')):
        line = line.split('#')[0].split()
        if line:
            out.append(Bundle(line[0], int(line[1], 16), line[2], line[3:]))
    return out

def rpath(rcls):
    return os.path.join(JAVA, rcls.replace('.', '/') + '.java')

def bundle_of():
    """R class (also its R2 sibling) -> bundle key."""
    m = {}
    for b in read_bundles():
        for rc in b.rclasses:
            m[rc] = b.key
            m[rc + '2'] = b.key
    return m

def bundle_table(b):
    """canonical table of a bundle: {(type, value): name}, {(type, name): value}; first R class wins."""
    by_val = {}; by_name = {}; alias = {}
    for rc in b.rclasses:
        r = rjava.parse(rpath(rc))
        for t, ent in r.items():
            if t == 'styleable':
                continue
            for n, v in ent.items():
                if v is None:
                    continue
                if (t, v) in by_val:
                    alias[(rc, t, n)] = by_val[(t, v)]
                    continue
                nm = n
                if (t, nm) in by_name and by_name[(t, nm)] != v:
                    nm = n + '_' + rc.split('.')[-2]     # same name, other id in a sibling R class
                by_val[(t, v)] = nm; by_name[(t, nm)] = v
                alias[(rc, t, n)] = nm
    return by_val, by_name, alias
