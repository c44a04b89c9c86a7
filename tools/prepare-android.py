#!/usr/bin/env python3
"""Turns the downloaded Android libraries into what the app's build uses, and links the resources.

Maven puts no AAR on a class path, so this step (run by the root pom, before the app module) writes:
  target/libs/main.jar, test.jar   every library's classes (an AAR's classes.jar and libs/*.jar) in one jar each,
                                   META-INF/services files joined
  target/libs/res/<library>/       each AAR's res, with the rewrites Debian's aapt 1 needs
  target/generated-sources/r/      R.java of the app and of every library that has resources (aapt)
  target/resources.ap_             the linked resources and assets, the APK that Robolectric loads
Usage: prepare-android.py <project root>
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = sys.argv[1]
TARGET = os.path.join(ROOT, 'target')
LIBS = os.path.join(TARGET, 'libs')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def fix_res(path, text):
    """The rewrites aapt 1 needs in library resources."""
    if '/values' in path:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    if '/layout' in path:
        text = text.replace('"@id/', '"@+id/')
    return text


def merge(group):
    src = os.path.join(TARGET, 'aar', group)
    packages = []
    seen, services = set(), {}
    with zipfile.ZipFile(os.path.join(LIBS, group + '.jar'), 'w', zipfile.ZIP_DEFLATED) as out:
        for name in sorted(os.listdir(src)):
            path = os.path.join(src, name)
            jars = []
            if name.endswith('.aar'):
                with zipfile.ZipFile(path) as aar:
                    names = aar.namelist()
                    jars = [aar.read(n) for n in names if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
                    if 'R.txt' in names and aar.read('R.txt').strip():
                        manifest = aar.read('AndroidManifest.xml').decode('utf-8')
                        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
                    for n in names:
                        if n.startswith('res/') and not n.endswith('/'):
                            dest = os.path.join(LIBS, 'res', name[:-4], n[4:])
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            data = aar.read(n)
                            if n.endswith('.xml'):
                                data = fix_res(n, data.decode('utf-8')).encode('utf-8')
                            with open(dest, 'wb') as f:
                                f.write(data)
            elif name.endswith('.jar'):
                with open(path, 'rb') as f:
                    jars = [f.read()]
            for data in jars:
                with zipfile.ZipFile(io.BytesIO(data)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or entry.endswith('module-info.class'):
                            continue
                        if entry.startswith('META-INF/services/'):
                            services.setdefault(entry, []).append(jar.read(entry).decode('utf-8').strip())
                        elif entry not in seen:
                            seen.add(entry)
                            out.writestr(entry, jar.read(entry))
        for entry, parts in services.items():
            out.writestr(entry, '\n'.join(parts) + '\n')
    return packages


def main():
    shutil.rmtree(LIBS, ignore_errors=True)
    os.makedirs(LIBS)
    packages = merge('main')
    merge('test')
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')]
    res_dirs += sorted(os.path.join(LIBS, 'res', d) for d in os.listdir(os.path.join(LIBS, 'res')))
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '--extra-packages', ':'.join(sorted(set(packages))),
               '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
               '-A', os.path.join(ROOT, 'src', 'main', 'assets'), '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    for d in res_dirs:
        command += ['-S', d]
    subprocess.run(command, check=True)


main()
