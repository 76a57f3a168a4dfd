#!/usr/bin/env python3
"""Recomputes build-excludes.txt: compiles (mvn compile) and leaves out each source file that fails,
until what is left builds.

  python3 tools/excludes.py                    keep the list, add what fails now
  python3 tools/excludes.py --retry            recompute from scratch (only the kept part stays)
  python3 tools/excludes.py --retry PATH...    take these lines (files or folder prefixes) out first
  python3 tools/excludes.py --retry-grep WORD  take out the lines of files that contain WORD first

The part of build-excludes.txt above the line '# Not compiling yet' is kept as it is (the second
copies); the part below is the script's. Paths are relative to src/main/java.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build-excludes.txt')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
MARK = '# Not compiling yet (recomputed by tools/excludes.py)'
ERR = re.compile(r'target/included-src/(\S+?\.(?:kt|java))\b')


def read():
    kept, auto, seen = [], [], False
    if os.path.exists(LIST):
        for line in open(LIST):
            line = line.rstrip('\n')
            if line == MARK:
                seen = True
                continue
            (auto if seen else kept).append(line)
    return kept, sorted({l for l in auto if l.strip() and not l.startswith('#')})


def write(kept, auto):
    with open(LIST, 'w') as f:
        for l in kept:
            f.write(l + '\n')
        f.write(MARK + '\n')
        for l in sorted(set(auto)):
            if os.path.isfile(os.path.join(SRC, l)):
                f.write(l + '\n')


def compile_errors():
    p = subprocess.run(['mvn', '-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
    out = p.stdout + p.stderr
    with open(os.path.join(ROOT, 'target', 'excludes-last.log'), 'w') as f:
        f.write(out)
    if p.returncode == 0:
        return set(), out
    bad = set()
    for line in out.splitlines():
        if 'ERROR' not in line and 'error:' not in line:
            continue
        m = ERR.search(line)
        if m:
            bad.add(m.group(1))
    if not bad:
        # A crash of the Kotlin back end names the class, not the file.
        for fq in set(re.findall(r'Exception while generating code for:\n.*?name:<this> index:0 type:([\w.]+)', out, re.S)):
            pkg, _, name = fq.rpartition('.')
            d = os.path.join(SRC, *pkg.split('.'))
            for f in sorted(os.listdir(d)) if os.path.isdir(d) else []:
                if f.endswith('.kt') and re.search(r'\b(class|object)\s+' + re.escape(name) + r'\b',
                                                   open(os.path.join(d, f), encoding='utf-8', errors='replace').read()):
                    bad.add(os.path.relpath(os.path.join(d, f), SRC))
    return bad, out


def main(argv):
    kept, auto = read()
    if argv[:1] == ['--retry']:
        prefixes = argv[1:]
        auto = [a for a in auto if prefixes and not any(a == p or a.startswith(p.rstrip('/') + '/') for p in prefixes)]
    elif argv[:1] == ['--retry-grep']:
        words = argv[1:]
        def has(a):
            try:
                t = open(os.path.join(SRC, a), encoding='utf-8', errors='replace').read()
            except OSError:
                return False
            return any(w in t for w in words)
        auto = [a for a in auto if not has(a)]
    rnd = 0
    while True:
        rnd += 1
        write(kept, auto)
        bad, out = compile_errors()
        if not bad:
            if 'BUILD FAILURE' in out or '[ERROR]' in out:
                print(out[-4000:])
                sys.exit('compile failed without a source file to leave out (see target/excludes-last.log)')
            break
        foreign = [b for b in bad if not os.path.isfile(os.path.join(SRC, b))]
        if foreign:
            sys.exit('errors outside src/main/java (stubs?): ' + ', '.join(sorted(foreign)))
        auto += sorted(bad)
        print(f'round {rnd}: {len(bad)} files left out, {len(set(auto))} in all', flush=True)
    write(kept, auto)
    total = sum(1 for _, _, fs in os.walk(SRC) for f in fs if f.endswith(('.kt', '.java')))
    n_out = len([l for l in kept if l.strip() and not l.startswith('#')]) + len(set(auto))
    print(f'builds: {total - n_out} of {total} source files compiled, {n_out} left out')


if __name__ == '__main__':
    main(sys.argv[1:])
