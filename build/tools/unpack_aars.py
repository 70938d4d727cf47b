"""Unpacks the AARs that build/libs copied: their classes.jar and libs/*.jar into the module's output
classes (so that the app gets them on its class path, META-INF/*.kotlin_module included), their res/
and AndroidManifest.xml into one folder per AAR for aapt."""
import io, os, shutil, sys, zipfile

aars, classes, res_out = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
shutil.rmtree(res_out, ignore_errors=True)
for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.endswith('/') and member.upper() != 'META-INF/MANIFEST.MF':
                            jar.extract(member, classes)
            elif entry.startswith('res/') or entry == 'AndroidManifest.xml':
                aar.extract(entry, os.path.join(res_out, name[:-4]))
