#!/usr/bin/env python3
"""aapt v1 does not know aapt2's <macro name="x">value</macro>: replace every @macro/x in an AAR's
res folder (argv[1]) by its value and drop the <macro> elements."""
import os, re, sys
res = sys.argv[1]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
values = {}
for f in files:
    values.update(macro.findall(open(f, encoding='utf-8').read()))
if values:
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for _ in range(5):  # a macro's value may name another macro
        values = {k: ref.sub(lambda m: values[m.group(1)], v) for k, v in values.items()}
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = ref.sub(lambda m: values[m.group(1)], macro.sub('', text))
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
