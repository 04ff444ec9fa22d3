"""Prepares the AARs' res/ copies (target/res-filtered/*) for Debian's aapt2, which links against API 29's
framework-res.apk:
 - drops what API 29 lacks: the folders for API levels above 29, and the items and attributes naming android:lStar;
 - expands the <macro> values (this aapt2 predates them) where they are used;
 - keeps one <declare-styleable> of each name, holding the union of the attributes that the libraries declare in it
   (as Android's own resource merger does; this aapt2 refuses a second declaration as a conflicting value), and
   moves the attributes defined in the other declarations to the top level."""
import os, re, shutil, sys

STYLEABLE = re.compile(r'(<declare-styleable\s+name="([^"]+)"[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"')
ATTR_ELEMENT = re.compile(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', re.S)

def xml_files(root):
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith('.xml'):
                yield os.path.join(dirpath, f)

MACRO = re.compile(r'<macro\s+name="([^"]+)"[^>]*>(.*?)</macro>\s*', re.S)

def drop_missing(s, macros):
    s = MACRO.sub('', s)
    for _ in range(5):
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    s = re.sub(r'<item name="android:lStar">[^<]*</item>\s*', '', s)
    s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
    return re.sub(r'<attr name="android:lStar"\s*/>\s*', '', s)

def main(roots):
    for root in roots:
        for d in os.listdir(root):
            m = re.search(r'-v(\d+)(-|$)', d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(root, d))
    texts = {}
    union = {}
    macros = {}
    for root in roots:
        for p in xml_files(root):
            for m in MACRO.finditer(open(p, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    for root in roots:
        for p in xml_files(root):
            s = open(p, encoding='utf-8').read()
            t = drop_missing(s, macros)
            texts[p] = (s, t)
            if os.path.basename(os.path.dirname(p)).startswith('values'):
                for m in STYLEABLE.finditer(t):
                    names = union.setdefault(m.group(2), [])
                    names += [a for a in ATTR.findall(m.group(3)) if a not in names]
    kept = set()
    for p, (s, t) in texts.items():
        def widen(m):
            name = m.group(2)
            if name in kept:
                defined = [e for e in ATTR_ELEMENT.findall(m.group(3))
                           if ('format=' in e or '</attr>' in e) and 'name="android:' not in e]
                return ''.join(defined)
            kept.add(name)
            have = set(ATTR.findall(m.group(3)))
            extra = ''.join('<attr name="%s"/>' % a for a in union[name] if a not in have)
            return m.group(1) + m.group(3) + extra + m.group(4)
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            t = STYLEABLE.sub(widen, t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)

main(sys.argv[1:])
