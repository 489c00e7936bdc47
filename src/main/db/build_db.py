#!/usr/bin/env python3
"""Builds the local database asset from the SQL text files beside this script.

Usage: build_db.py <path of generated R.java> <output file>
Every *.sql file here runs in name order; a token @drawable/name in them becomes that drawable's
resource id, read from R.java, so the icon columns hold ids the build really gives.
"""
import glob, os, re, sqlite3, sys

def main(r_java, out):
	ids = {}
	text = open(r_java, encoding='utf-8').read()
	m = re.search(r'public static final class drawable \{(.*?)\n    \}', text, re.S)
	for name, value in re.findall(r'int (\w+)=(0x[0-9a-fA-F]+);', m.group(1) if m else ''):
		ids[name] = str(int(value, 16))
	def drawable(match):
		return ids[match.group(1)]
	os.makedirs(os.path.dirname(out), exist_ok=True)
	if os.path.exists(out):
		os.remove(out)
	db = sqlite3.connect(out)
	for path in sorted(glob.glob(os.path.join(os.path.dirname(os.path.abspath(__file__)), '*.sql'))):
		sql = re.sub(r'@drawable/(\w+)', drawable, open(path, encoding='utf-8').read())
		db.executescript(sql)
	db.commit()
	db.close()

if __name__ == '__main__':
	main(sys.argv[1], sys.argv[2])
