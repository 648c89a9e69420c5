#!/usr/bin/env python3
"""Pins each resource to the numeric id that the app's own R classes (in src/main/java) give it.

Writes <out>/values/public.xml: a <public> entry for every R field whose resource src/main/res defines,
and every R.id field declared as an id (so @+id in layouts and the code's R.id agree).
Usage: public_ids.py <java-src> <res-dir> <out-dir>
"""
import os
import re
import sys
from xml.etree import ElementTree

java_src, res_dir, out_dir = sys.argv[1:4]

# 1. the R classes of the tree: (type, name) -> id
fields = {}
for root, _, files in os.walk(java_src):
    for f in files:
        if f != 'R.java':
            continue
        text = open(os.path.join(root, f), encoding='utf-8').read()
        cls = None
        for m in re.finditer(r'class\s+(\w+)|\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text):
            if m.group(1):
                cls = m.group(1)
            elif cls not in (None, 'R', 'styleable'):
                fields[(cls, m.group(2))] = int(m.group(3), 0)

# 2. what res/ defines
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'attr': 'attr', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}
defined = set()
if os.path.isdir(res_dir):
    for d in os.listdir(res_dir):
        rtype = d.split('-')[0]
        path = os.path.join(res_dir, d)
        for f in os.listdir(path):
            if rtype == 'values':
                if f == 'public.xml':
                    continue
                for el in ElementTree.parse(os.path.join(path, f)).getroot():
                    name = el.get('name')
                    if el.tag == 'item':
                        defined.add((el.get('type'), name))
                    elif el.tag == 'declare-styleable':
                        for attr in el.iter('attr'):
                            defined.add(('attr', attr.get('name')))
                    elif el.tag in VALUE_TAGS:
                        defined.add((VALUE_TAGS[el.tag], name))
            else:
                defined.add((rtype, f.split('.')[0]))

# 3. public.xml
os.makedirs(os.path.join(out_dir, 'values'), exist_ok=True)
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (rtype, name), rid in sorted(fields.items(), key=lambda kv: kv[1]):
    if rtype == 'id':
        if ('id', name) not in defined:
            lines.append(f'    <item type="id" name="{name}"/>')
    elif (rtype, name) not in defined:
        continue
    lines.append(f'    <public type="{rtype}" name="{name}" id="0x{rid:08x}"/>')
lines.append('</resources>')
with open(os.path.join(out_dir, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('\n'.join(lines) + '\n')
