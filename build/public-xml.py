"""Makes res-gen/values/public.xml from the first commit's R tables, so that every id, string
and xml name in them keeps its number. Ids are defined here too; a string or xml name is pinned
once a resource folder defines it. Usage: public-xml.py OUT JAVA_ROOT RES_DIR AAR_DIR"""
import glob, os, re, sys

out, java, res, aars = sys.argv[1:5]
pins = {}  # (type, name) -> value


def add(kind, name, value, where):
    old = pins.setdefault((kind, name), value)
    if old != value:
        sys.exit(f'{where}: {kind}/{name} is {value:#x} here, {old:#x} elsewhere')


# Values are set in the declaration or in a static block; comments are left out first.
FIELD = re.compile(r'\b(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;')


def source(path):
    return re.sub(r'//[^\n]*|/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)


for path in glob.glob(f'{java}/*/R$*.java'):
    kind = path.rsplit('$', 1)[1][:-5]
    for name, value in FIELD.findall(source(path)):
        add(kind, name, int(value, 0), path)
path = f'{java}/organization/R.java'
for kind, body in re.findall(r'class\s+(\w+)\s*\{(.*?)\n    \}', source(path), re.S):
    for name, value in FIELD.findall(body):
        add(kind, name, int(value, 0), path)

defined = set()
for folder in [res] + glob.glob(f'{aars}/*/res'):
    for f in glob.glob(f'{folder}/values*/*.xml'):
        for kind, name in re.findall(r'<(string|item type="\w+")\s[^>]*?name="([^"]+)"', open(f, encoding='utf-8').read()):
            defined.add(('string' if kind == 'string' else kind[11:-1], name))
    for f in glob.glob(f'{folder}/xml*/*.xml'):
        defined.add(('xml', os.path.basename(f)[:-4]))

os.makedirs(f'{out}/values', exist_ok=True)
lines, ids, missing = [], [], []
for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
    if kind == 'id':
        ids.append(f'  <item type="id" name="{name}"/>')
    elif (kind, name) not in defined:
        missing.append(f'{kind}/{name}')
        continue
    lines.append(f'  <public type="{kind}" name="{name}" id="{value:#010x}"/>')
with open(f'{out}/values/public.xml', 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(ids + lines) + '\n</resources>\n')
print(f'public.xml: {len(lines)} pinned, {len(missing)} named in the R tables but not defined yet')
