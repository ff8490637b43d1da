"""Parses a checked-in R.java / R2.java: {type: {name: value | [values] | None}}."""
import re,sys,os,collections
def _split_top(s):
    out=[];d=0;cur=''
    for c in s:
        if c=='{': d+=1
        elif c=='}': d-=1
        if c==',' and d==0: out.append(cur); cur=''
        else: cur+=c
    out.append(cur); return out
def parse(path):
    src=open(path,encoding='utf-8',errors='replace').read()
    src=re.sub(r'/\*.*?\*/','',src,flags=re.S); src=re.sub(r'//[^\n]*','',src)
    res=collections.OrderedDict()
    for m in re.finditer(r'class\s+(\w+)\s*\{',src):
        t=m.group(1)
        if t in ('R','R2'): continue
        i=m.end(); d=1; j=i
        while d:
            c=src[j]
            if c=='{': d+=1
            elif c=='}': d-=1
            j+=1
        body=src[i:j-1]
        ent=collections.OrderedDict()
        for st in body.split(';'):
            st=re.sub(r'@\w+(\([^)]*\))?','',st).strip()
            m2=re.match(r'((?:public|static|final|private)\s+)*int\s*(\[\])?\s*(.*)$',st,re.S)
            if not m2: continue
            for decl in _split_top(m2.group(3)):
                dm=re.match(r'\s*(\w+)\s*(\[\])?\s*=\s*(.*)$',decl,re.S)
                if not dm:
                    bm=re.match(r'\s*(\w+)\s*$',decl)
                    if bm: ent[bm.group(1)]=None   # declared without a value
                    continue
                name=dm.group(1); val=dm.group(3).strip()
                if '{' in val:
                    ent[name]=[int(x,0) for x in re.findall(r'-?0x[0-9a-fA-F]+|-?\d+',val[val.index('{'):])]
                else:
                    ent[name]=int(val,0)
        res[t]=ent
    return res
