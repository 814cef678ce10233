#!/bin/bash
# Links every source of src/main/java into target/src-main, less the pending ones that pom.xml lists
# (a folder entry ends in / and stands for all the files below it).
set -e
base=$1; target=$2; pending=$3
rm -rf "$target/src-main"
python3 - "$base/src/main/java" "$target/src-main" $pending <<'PY'
import os, sys
src, out, pending = sys.argv[1], sys.argv[2], sys.argv[3:]
n = total = 0
for d, _, files in os.walk(src):
    for f in files:
        if not f.endswith(('.kt', '.java')):
            continue
        rel = os.path.relpath(os.path.join(d, f), src)
        total += 1
        if any(rel == p or (p.endswith('/') and rel.startswith(p)) for p in pending):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(src, rel), os.path.join(out, rel))
        n += 1
os.makedirs(out, exist_ok=True)
print(f'sources: {n} of {total} compiled')
PY
