#!/usr/bin/env python3
"""git merge driver for build-excludes.txt (ours base theirs), by header: a line that one side removed
goes, a line that one side moved under another header follows it there, a line that one side added
comes in under the header it stands under on that side; the "Not compiling yet" part stays sorted.
Run tools/excludes.py after the merge to settle the list.
  git config merge.excludes.driver 'python3 tools/merge-excludes.py %A %O %B'"""
import sys

mark = '# Not compiling yet (recomputed by tools/excludes.py)'


def sections(p):
    try:
        text = [l.rstrip('\n') for l in open(p)]
    except OSError:
        text = []
    order, where, current = [None], {}, None
    for l in text:
        if l.startswith('#'):
            current = l
            if l not in order:
                order.append(l)
        elif l.strip():
            where[l] = current
    return order, where


(o_order, ours), (_, base), (t_order, theirs) = (sections(p) for p in sys.argv[1:4])
result = {}
for l, sec in ours.items():
    if l in base and l not in theirs:
        continue
    if l in base and l in theirs and base[l] == sec and theirs[l] != sec:
        sec = theirs[l]
    result[l] = sec
for l, sec in theirs.items():
    if l not in base and l not in ours:
        result[l] = sec
order = [h for h in o_order if h != mark]
for h in t_order:
    if h not in order and h != mark:
        order.append(h)
order.append(mark)
out = []
for h in order:
    body = [l for l, s in result.items() if s == h]
    if h == mark:
        body.sort()
    elif h is None and not body:
        continue
    if h is not None:
        out.append(h)
    out.extend(body)
open(sys.argv[1], 'w').write('\n'.join(out) + '\n')
