#!/usr/bin/env python3
"""Resource helpers for tools/aapt.sh (aapt 1 with today's AARs).

  fwext ATTRS_JAVAP OUT_XML       android attrs newer than framework-res, pinned to their ids
  prep SKIPPED_LIST RESDIR...     rewrites aapt2-only syntax in copies of res dirs
  libr R_TXT AARS_DIR OUT PKG APPRES [SRC]
                                  R.navigation for the app, one small R per AAR package and per
                                  package whose R$*.java copies stand in SRC (values from the app's table)
"""
import os, re, shutil, sys
from collections import OrderedDict

FW_LAST_ATTR = 0x01010606


def fwext(javap_out, out_xml):
    attrs = []
    for m in re.finditer(r'public static final int (\w+) = (-?\d+);', open(javap_out).read()):
        v = int(m.group(2)) & 0xffffffff
        if v > FW_LAST_ATTR:
            attrs.append((v, m.group(1)))
    with open(out_xml, 'w') as f:
        f.write('<resources>\n')
        for v, n in sorted(attrs):
            f.write(f'  <public type="attr" name="{n}" id="0x{v:08x}"/>\n  <attr name="{n}"/>\n')
        f.write('</resources>\n')


QUAL_V = re.compile(r'-v(\d+)$')


def prep(skipped_list, dirs):
    skipped = open(skipped_list, 'a')
    for d in dirs:
        # Folders for API 30+ refer to attrs and colours that aapt 1 cannot resolve.
        for sub in sorted(os.listdir(d)):
            m = QUAL_V.search(sub)
            if m and int(m.group(1)) > 29:
                skipped.write(os.path.join(d, sub) + '\n')
                shutil.rmtree(os.path.join(d, sub))
        # aapt 1 has no navigation type: graphs become xml resources.
        nav = os.path.join(d, 'navigation')
        if os.path.isdir(nav):
            os.makedirs(os.path.join(d, 'xml'), exist_ok=True)
            for f in os.listdir(nav):
                shutil.move(os.path.join(nav, f), os.path.join(d, 'xml', f))
            os.rmdir(nav)
        files = []
        for root, _, names in os.walk(d):
            files += [os.path.join(root, n) for n in names if n.endswith('.xml')]
        texts = {}
        for p in files:
            try:
                texts[p] = open(p, encoding='utf-8').read()
            except UnicodeDecodeError:
                pass
        macros = {}
        for p, t in texts.items():
            if '/values' in p:
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()
        for _ in range(5):
            for k, v in macros.items():
                macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
        declared_ids, used_ids = set(), set()
        for p, t in list(texts.items()):
            o = t
            if '/values' in p:
                t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                           lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
                t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                declared_ids.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', t))
                declared_ids.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', t))
            if macros:
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            t = t.replace('@navigation/', '@xml/')
            used_ids.update(re.findall(r'@\+id/([\w.]+)', t))
            if t != o:
                with open(p, 'w', encoding='utf-8') as f:
                    f.write(t)
        ids = sorted(used_ids - declared_ids)
        if ids:
            os.makedirs(os.path.join(d, 'values'), exist_ok=True)
            with open(os.path.join(d, 'values', 'zz_aapt1_ids.xml'), 'w') as f:
                f.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in ids) + '</resources>\n')


def read_rtxt(path):
    syms = OrderedDict()
    if not os.path.isfile(path):
        return syms
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def src_r_copies(src, app_pkg):
    """(package -> symbols) named by the committed R$*.java copies of packages other than the app's."""
    per_pkg = OrderedDict()
    for root, _, names in os.walk(src):
        for n in sorted(names):
            m = re.match(r'R\$(\w+)\.java$', n)
            if not m:
                continue
            pkg = os.path.relpath(root, src).replace(os.sep, '.')
            if pkg == app_pkg:
                continue
            typ, text = m.group(1), open(os.path.join(root, n), encoding='utf-8').read()
            syms = per_pkg.setdefault(pkg, OrderedDict())
            for kind, name in re.findall(r'static (?:final )?(int\[\]|int) (\w+)\s*=', text):
                syms[(typ, name)] = (kind, None)
    return per_pkg


def libr(rtxt, aars, out, app_pkg, app_res, src=None):
    merged = read_rtxt(rtxt)
    # R.navigation of the app: each graph's R.xml id.
    app_r = os.path.join(out, *app_pkg.split('.'), 'R.java')
    navs = [n[:-4] for n in sorted(os.listdir(os.path.join(app_res, 'xml')))] if os.path.isdir(os.path.join(app_res, 'xml')) else []
    navs = [n for n in navs if ('xml', n) in merged and is_nav(os.path.join(app_res, 'xml', n + '.xml'))]
    if os.path.isfile(app_r) and navs:
        t = open(app_r).read().rstrip()
        assert t.endswith('}')
        body = ''.join(f'        public static final int {n}={merged[("xml", n)][1]};\n' for n in navs)
        t = t[:-1] + '    public static final class navigation {\n' + body + '    }\n}\n'
        open(app_r, 'w').write(t)
    per_pkg = OrderedDict()
    for n in sorted(os.listdir(aars)):
        man = os.path.join(aars, n, 'AndroidManifest.xml')
        if not os.path.isfile(man):
            continue
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8', errors='replace').read())
        if not m or m.group(1) == app_pkg:
            continue
        syms = read_rtxt(os.path.join(aars, n, 'R.txt'))
        if syms:
            per_pkg.setdefault(m.group(1), OrderedDict()).update(syms)
    if src:
        for pkg, syms in src_r_copies(src, app_pkg).items():
            per_pkg.setdefault(pkg, OrderedDict()).update(syms)
    for pkg, syms in per_pkg.items():
        types = OrderedDict()
        for (typ, name), (kind, _) in syms.items():
            if kind == 'int[]':
                val = merged.get((typ, name), ('int[]', '{ }'))[1]
                types.setdefault(typ, []).append(f'        public static final int[] {name}={val};\n')
            else:
                val = merged.get((typ, name), ('int', '0'))[1]
                types.setdefault(typ, []).append(f'        public static final int {name}={val};\n')
        d = os.path.join(out, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for typ, lines in types.items():
                f.write(f'    public static final class {typ} {{\n' + ''.join(lines) + '    }\n')
            f.write('}\n')


def is_nav(path):
    try:
        return '<navigation' in open(path, encoding='utf-8').read(4000)
    except OSError:
        return False


if __name__ == '__main__':
    cmd = sys.argv[1]
    if cmd == 'fwext':
        fwext(sys.argv[2], sys.argv[3])
    elif cmd == 'prep':
        prep(sys.argv[2], sys.argv[3:])
    elif cmd == 'libr':
        libr(*sys.argv[2:8])
