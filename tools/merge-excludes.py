#!/usr/bin/env python3
"""git merge driver for build-excludes.txt (ours base theirs): a line stays when both sides keep it
or one side adds it; run tools/excludes.py after the merge to settle the list.
  git config merge.excludes.driver 'python3 tools/merge-excludes.py %A %O %B'"""
import sys

def lines(p):
    try:
        return [l.rstrip('\n') for l in open(p)]
    except OSError:
        return []

ours, base, theirs = (lines(p) for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
mark = '# Not compiling yet (recomputed by tools/excludes.py)'
keep = [l for l in ours if (l in t) or (l not in b)] + [l for l in theirs if l not in b and l not in o]
head = keep[:keep.index(mark) + 1] if mark in keep else keep
rest = keep[len(head):]
if mark in head and mark in theirs:  # what theirs keeps above the mark stays above it
    moved = [l for l in theirs[:theirs.index(mark)] if l in keep and l not in head]
    head[-1:-1] = moved
tail = sorted(set(rest) - set(head))
open(sys.argv[1], 'w').write('\n'.join(head + tail) + '\n')
