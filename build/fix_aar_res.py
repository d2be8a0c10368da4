"""Rewrites an unpacked AAR's res/ so that Debian's aapt (Android 10) reads it:
<id name=.../> becomes <item type="id" .../>, attrs redefined from android: lose their format,
and ids that layouts use before they are defined are declared in values."""
import glob, os, re, sys

res = sys.argv[1]
declared = set()
for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
    text = open(path, encoding='utf-8').read()
    fixed = re.sub(r'<id name=', '<item type="id" name=', text)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', fixed)
    fixed = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', fixed)
    declared.update(re.findall(r'type="id" name="([^"]+)"', fixed))
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)
used = set()
for path in glob.glob(os.path.join(res, 'layout*', '*.xml')):
    used.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', open(path, encoding='utf-8').read()))
missing = sorted(used - declared)
if missing:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'aar_ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in missing))
