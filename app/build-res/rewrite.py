#!/usr/bin/env python3
"""Rewrites package bytes in a resource package (.ap_) made by aapt v1, which always writes 0x7f.
Changes the package id in resources.arsc and every resource id that points into a rewritten package:
references and attributes in entry values and bags, bag parents and keys, and in every compiled XML
the resource map and the typed attribute values.

usage: rewrite.py in.ap_ out.ap_ 7f=35 [7e=7f ...]   (hex bytes: old=new)
"""
import struct, sys, zipfile

REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


class Rewriter:
    def __init__(self, mapping):
        self.mapping = mapping

    def rid(self, v):
        new = self.mapping.get(v >> 24)
        return v if new is None or v == 0 else (new << 24) | (v & 0xFFFFFF)

    def fix_u32(self, buf, off):
        v = struct.unpack_from('<I', buf, off)[0]
        struct.pack_into('<I', buf, off, self.rid(v))

    def fix_value(self, buf, off):
        """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
        if buf[off + 3] in REF_TYPES:
            self.fix_u32(buf, off + 4)

    # ------------------------------------------------------------ resources.arsc
    def table(self, data):
        buf = bytearray(data)
        typ, hsize, size = struct.unpack_from('<HHI', buf, 0)
        assert typ == 0x0002, 'not a resource table'
        off = hsize
        while off < size:
            ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
            if ctype == 0x0200:
                self.package(buf, off, chsize, csize)
            off += csize
        return bytes(buf)

    def package(self, buf, start, hsize, size):
        pid = struct.unpack_from('<I', buf, start + 8)[0]
        struct.pack_into('<I', buf, start + 8, self.mapping.get(pid, pid))
        off = start + hsize
        end = start + size
        while off < end:
            ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
            if ctype == 0x0201:
                self.type_chunk(buf, off, chsize)
            elif ctype == 0x0203:              # library table: build-time package id -> name
                n = struct.unpack_from('<I', buf, off + 8)[0]
                for i in range(n):
                    p = off + chsize + i * 260
                    lib = struct.unpack_from('<I', buf, p)[0]
                    struct.pack_into('<I', buf, p, self.mapping.get(lib, lib))
            off += csize

    def type_chunk(self, buf, start, hsize):
        flags = buf[start + 9]
        assert not flags & 0x01, 'sparse type chunks are not handled'
        count, entries_start = struct.unpack_from('<II', buf, start + 12)
        for i in range(count):
            eoff = struct.unpack_from('<I', buf, start + hsize + 4 * i)[0]
            if eoff == 0xFFFFFFFF:
                continue
            e = start + entries_start + eoff
            esize, eflags = struct.unpack_from('<HH', buf, e)
            if eflags & 0x0001:            # complex entry (bag): parent, count, maps
                self.fix_u32(buf, e + 8)
                n = struct.unpack_from('<I', buf, e + 12)[0]
                m = e + esize
                for _ in range(n):
                    self.fix_u32(buf, m)       # ResTable_map.name (attribute id)
                    self.fix_value(buf, m + 4)
                    m += 12
            else:
                self.fix_value(buf, e + esize)

    # ------------------------------------------------------------ compiled XML
    def xml(self, data):
        buf = bytearray(data)
        typ, hsize, size = struct.unpack_from('<HHI', buf, 0)
        if typ != 0x0003:
            return data
        off = hsize
        while off < size:
            ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
            if ctype == 0x0180:                # resource map: attribute ids
                for p in range(off + chsize, off + csize, 4):
                    self.fix_u32(buf, p)
            elif ctype == 0x0102:              # start element
                ext = off + chsize
                astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
                for i in range(acount):
                    self.fix_value(buf, ext + astart + i * asize + 12)
            elif ctype == 0x0104:              # CDATA
                self.fix_value(buf, off + chsize + 4)
            off += csize
        return bytes(buf)


def rewrite(src, dst, mapping):
    rw = Rewriter(mapping)
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = rw.table(data)
            elif info.filename.endswith('.xml'):
                data = rw.xml(data)
            zout.writestr(info, data, compress_type=info.compress_type)


if __name__ == '__main__':
    m = {}
    for a in sys.argv[3:]:
        k, v = a.split('=')
        m[int(k, 16)] = int(v, 16)
    rewrite(sys.argv[1], sys.argv[2], m)
