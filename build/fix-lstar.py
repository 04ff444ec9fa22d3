"""Gives the generated R classes the ColorStateListItem_android_lStar index that androidx.core reads when it inflates a
color state list. aapt2 links against API 29's framework-res.apk, which lacks android:lStar, so build/filter-res.py
drops it from the libraries' resources; the app runs on SDK 35, which has it (android.R.attr.lStar = 0x01010647).
Adds that attribute to each R's ColorStateListItem array (kept sorted) and the index field, shifting later indices.
Usage: fix-lstar.py <R.java>..."""
import re, sys

LSTAR = 0x01010647
for path in sys.argv[1:]:
    s = open(path, encoding='utf-8').read()
    m = re.search(r'(public static final int\[\] ColorStateListItem=\{)([^}]*)(\};)', s)
    if not m or 'ColorStateListItem_android_lStar=' in s:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    ids.insert(pos, LSTAR)
    s = s[:m.start()] + m.group(1) + '\n      ' + ', '.join('0x%08x' % i for i in ids) + '\n    ' + m.group(3) + s[m.end():]
    def shift(f):
        n = int(f.group(2))
        return f.group(1) + str(n + 1 if n >= pos else n) + ';'
    s = re.sub(r'(public static final int ColorStateListItem_\w+=)(\d+);', shift, s)
    s = s.replace('    public static final int ColorStateListItem_android_color=',
                  '    public static final int ColorStateListItem_android_lStar=%d;\n'
                  '    public static final int ColorStateListItem_android_color=' % pos, 1)
    open(path, 'w', encoding='utf-8').write(s)
