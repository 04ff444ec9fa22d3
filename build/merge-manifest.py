"""Merges the libraries' manifests into the app's, as Android's manifest merger does, for aapt2 and Robolectric:
the app's manifest, plus each AAR's permissions and its application components (activities, services, receivers,
providers and application meta-data), with ${applicationId} replaced; components that several libraries declare
(androidx.startup's InitializationProvider, Firebase's ComponentDiscoveryService) get the union of their meta-data.
Usage: merge-manifest.py <app manifest> <output> <library manifest>..."""
import re, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
app_file, out_file, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
root = ET.parse(app_file).getroot()
package = root.get('package')
application = root.find('application')
components = {(e.tag, e.get(A + 'name')): e for e in application}
permissions = {e.get(A + 'name') for e in root.findall('uses-permission')}
for lib in libs:
    text = open(lib, encoding='utf-8').read().replace('${applicationId}', package)
    lroot = ET.fromstring(text)
    lpackage = lroot.get('package')
    for p in lroot.findall('uses-permission'):
        if p.get(A + 'name') not in permissions:
            permissions.add(p.get(A + 'name'))
            root.insert(0, p)
    lapp = lroot.find('application')
    if lapp is None:
        continue
    for e in lapp:
        if e.tag not in ('activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data'):
            continue
        name = e.get(A + 'name') or ''
        if name.startswith('.'):
            name = lpackage + name
            e.set(A + 'name', name)
        key = (e.tag, name)
        if key not in components:
            components[key] = e
            application.append(e)
        else:
            have = {m.get(A + 'name') for m in components[key].findall('meta-data')}
            for m in e.findall('meta-data'):
                if m.get(A + 'name') not in have:
                    components[key].append(m)
ET.ElementTree(root).write(out_file, encoding='utf-8', xml_declaration=True)
