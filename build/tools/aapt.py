"""Compiles the app's resources and every AAR's res with Debian's aapt (v1), against the API 29
framework-res.apk, into R classes for app.whoo and each library package and into the resource apk that
Robolectric loads. What aapt v1 cannot read in newer AARs is cleaned in copies first; the numbers of
the tree's app/whoo/R.java are kept through a generated public.xml.

usage: aapt.py <repo root> <libs pom> <aar res folder> <android-all jar> <out folder> <R java folder>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

root, libs_pom, aar_res, android_all, out, gen = sys.argv[1:7]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_RES = [os.path.join(root, 'src/main/res'), os.path.join(root, 'stubs/src/main/res')]
MANIFEST = os.path.join(root, 'src/main/AndroidManifest.xml')
R_JAVA = os.path.join(root, 'src/main/java/app/whoo/R.java')
# aapt v1 has no navigation type: the graphs are compiled as this type, pinned to navigation's type id.
NAV_STAGE = 'menu'

shutil.rmtree(out, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(out)
os.makedirs(gen)


def read(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


# --- libraries, dependents first (aapt gives the first -S folder priority) ----------------------------
group_of = {a: g for g, a in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>',
                                          read(libs_pom))}
m2 = os.path.expanduser('~/.m2/repository')
libs = {}
for name in sorted(os.listdir(aar_res)):
    if not os.path.isdir(os.path.join(aar_res, name, 'res')):
        continue
    artifact, version = re.match(r'(.+?)-(\d.*)$', name).groups()
    pom = os.path.join(m2, group_of.get(artifact, '').replace('.', '/'), artifact, version,
                       f'{artifact}-{version}.pom')
    deps = set(re.findall(r'<artifactId>([^<]+)</artifactId>', read(pom))[1:]) if os.path.exists(pom) else set()
    libs[artifact] = (name, deps)
order, seen = [], set()


def visit(artifact):
    if artifact in seen or artifact not in libs:
        return
    seen.add(artifact)
    for dep in sorted(libs[artifact][1]):
        visit(dep)
    order.append(artifact)


for artifact in sorted(libs):
    visit(artifact)
order.reverse()

# --- cleaned copies of the libraries' res -----------------------------------------------------------
macros = {}
for artifact in order:
    for dirpath, _, files in os.walk(os.path.join(aar_res, libs[artifact][0], 'res')):
        for f in files:
            if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(os.path.join(dirpath, f))):
                    macros[name] = value


def clean_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr [^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


lib_dirs = []
for artifact in order:
    src = os.path.join(aar_res, libs[artifact][0], 'res')
    dst = os.path.join(out, 'libres', libs[artifact][0])
    shutil.copytree(src, dst)
    for dirpath, _, files in os.walk(dst):
        for f in files:
            if f.endswith('.xml'):
                path = os.path.join(dirpath, f)
                text = read(path)
                if os.path.basename(dirpath).startswith('values'):
                    text = clean_values(text)
                elif '@macro/' in text:
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                write(path, text)
    lib_dirs.append(dst)

# --- the app's res: navigation staged under another type -----------------------------------------------
app_dirs = []
for i, src in enumerate(APP_RES):
    if not os.path.isdir(src):
        continue
    dst = os.path.join(out, f'appres{i}')
    shutil.copytree(src, dst)
    nav = os.path.join(dst, 'navigation')
    if os.path.isdir(nav):
        os.rename(nav, os.path.join(dst, NAV_STAGE))
    for dirpath, _, files in os.walk(dst):
        for f in files:
            if f.endswith('.xml'):
                path = os.path.join(dirpath, f)
                write(path, read(path).replace('@navigation/', f'@{NAV_STAGE}/'))
    app_dirs.append(dst)

# --- generated res: public.xml keeping R.java's numbers, and every @+id declared once --------------------
defined = set()  # (type, name as R names it) of the app's own resources
for d in app_dirs:
    for dirpath, _, files in os.walk(d):
        folder = os.path.basename(dirpath).split('-')[0]
        for f in files:
            text = read(os.path.join(dirpath, f)) if f.endswith('.xml') else ''
            if folder == 'values':
                for tag, attrs in re.findall(r'<(\w+(?:-array)?)\s([^>]*?name="[^"]+"[^>]*)>', text):
                    name = re.search(r'name="([^"]+)"', attrs).group(1)
                    kind = re.search(r'type="(\w+)"', attrs)
                    kind = kind.group(1) if tag == 'item' and kind else {'string-array': 'array', 'integer-array': 'array',
                                                                          'declare-styleable': 'styleable'}.get(tag, tag)
                    defined.add((kind, name.replace('.', '_')))
            elif folder:
                defined.add((NAV_STAGE if folder == 'navigation' else folder, f.split('.')[0]))
            defined.update(('id', i) for i in re.findall(r'@\+id/([\w.]+)', text))
style_names = {}
for d in app_dirs:
    for dirpath, _, files in os.walk(d):
        for f in files:
            if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                for name in re.findall(r'<style\s[^>]*name="([^"]+)"', read(os.path.join(dirpath, f))):
                    style_names[name.replace('.', '_')] = name
rjava = read(R_JAVA)
public = []
for type_name, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', rjava, re.S):
    if type_name == 'styleable':
        continue
    for name, value in re.findall(r'public static final int (\w+) = (\d+);', body):
        value = int(value)
        if type_name == 'attr':
            value = 0x7f010000 | (value & 0xffff)  # aapt v1 wants attr as type 1: only the entry index stays
        staged = NAV_STAGE if type_name == 'navigation' else type_name
        if (staged, name) not in defined:
            print(f'aapt.py: R.java names {type_name}/{name}, which no resource defines', file=sys.stderr)
            continue
        public.append(f'  <public type="{staged}" name="{style_names.get(name, name)}" id="0x{value:08x}"/>')
ids = set()
for d in app_dirs + lib_dirs:
    for dirpath, _, files in os.walk(d):
        for f in files:
            if f.endswith('.xml'):
                ids.update(re.findall(r'@\+id/([\w.]+)', read(os.path.join(dirpath, f))))
genres = os.path.join(out, 'genres')
write(os.path.join(genres, 'values/public.xml'), '<resources>\n' + '\n'.join(public) + '\n</resources>\n')
write(os.path.join(genres, 'values/ids.xml'),
      '<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

# --- a stub "android" package with the framework resources newer than API 29 that the libraries use -------
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
framework = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', dump))
wanted = set()
for d in lib_dirs + app_dirs + [os.path.dirname(MANIFEST)]:
    for dirpath, _, files in os.walk(d):
        for f in files:
            if f.endswith('.xml'):
                text = read(os.path.join(dirpath, f))
                wanted.update('attr/' + a for a in re.findall(r'\bandroid:(\w+)', text))
                wanted.update(re.findall(r'@android:(color/\w+)', text))
                wanted.update('attr/' + a for a in re.findall(r'\?android:(?:attr/)?(\w+)', text))
missing = sorted(w for w in wanted if w not in framework)
if missing:
    extract = os.path.join(out, 'android-all')
    with zipfile.ZipFile(android_all) as jar:
        for t in ('attr', 'color'):
            jar.extract(f'android/R${t}.class', extract)
    newer = {}
    for t in ('attr', 'color'):
        text = subprocess.run(['javap', '-constants', '-cp', extract, f'android.R${t}'],
                              capture_output=True, text=True).stdout
        for name, value in re.findall(r'int (\w+) = (\d+);', text):
            newer[f'{t}/{name}'] = int(value)
    stub = os.path.join(out, 'android-stub')
    values = [f'<public type="{w.split("/")[0]}" name="{w.split("/")[1]}" id="0x{newer[w]:08x}"/>'
              for w in missing if w in newer]
    values += [f'<attr name="{w[5:]}" format="reference|color|dimension|float|integer|string|boolean"/>'
               for w in missing if w in newer and w.startswith('attr/')]
    values += [f'<color name="{w[6:]}">#ff808080</color>' for w in missing if w in newer and w.startswith('color/')]
    write(os.path.join(stub, 'res/values/values.xml'), '<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    write(os.path.join(stub, 'AndroidManifest.xml'),
          '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(stub, 'AndroidManifest.xml'),
                    '-S', os.path.join(stub, 'res'), '-I', FRAMEWORK, '-F', os.path.join(out, 'android-stub.apk')],
                   check=True)

# --- aapt -----------------------------------------------------------------------------------------
packages = []
for artifact in order:
    manifest = os.path.join(aar_res, libs[artifact][0], 'AndroidManifest.xml')
    if os.path.exists(manifest):
        package = re.search(r'package="([^"]+)"', read(manifest))
        if package and package.group(1) not in packages and package.group(1) != 'app.whoo':
            packages.append(package.group(1))
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK]
if missing:
    command += ['-I', os.path.join(out, 'android-stub.apk')]
for d in [genres] + app_dirs + lib_dirs:
    command += ['-S', d]
command += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', os.path.join(out, 'resources.ap_')]
result = subprocess.run(command, capture_output=True, text=True)
sys.stdout.write(result.stdout)
sys.stderr.write(result.stderr)
if result.returncode:
    sys.exit(result.returncode)

# R.navigation as the code names it
for dirpath, _, files in os.walk(gen):
    for f in files:
        if f == 'R.java':
            path = os.path.join(dirpath, f)
            write(path, read(path).replace(f'public static final class {NAV_STAGE} {{',
                                           'public static final class navigation {'))

# Robolectric's settings for the tests
write(os.path.join(out, 'test-config/com/android/tools/test_config.properties'),
      f'android_merged_manifest={MANIFEST}\n'
      f'android_resource_apk={os.path.join(out, "resources.ap_")}\n'
      'android_custom_package=app.whoo\n')
