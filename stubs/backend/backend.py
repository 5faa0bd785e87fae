#!/usr/bin/env python3
"""Stand-in for the app's own backend: the server that network.AnalyticsTracker.backendOrigin
(http://localhost:8080 by default) points the app's placeholder hosts at. It answers the paths
the app calls, from the data files beside this script:

- POST /reg/configapp: the remote settings in settings.json (keys PrefRemote.parseAndSaveConfig reads);
- POST /req/cnf: one entry (vc, configVersion, lang, url) for each content file of the asked
  language in content/, named <entry>_<lang>.json (QuizLang_en.json ...); POST /req/middle: the
  NewUserLang entry alone;
- GET /content/<file>: that file's JSON as hex text of its UTF-8 bytes, the app's encoding of its
  assets (m_2.o reads it back); an entry with "db" is an SQLite file, served with its
  t_bible_config row set to the entry's vc, configVersion and lang;
- GET /audio/<lang>/<type>/<file>.mp3: an audio chapter from audio/, as hex text like the bundled one
  (the path decoded first: percent-escapes and raw bytes as UTF-8, so 1_2_G%C3%A9nesis.mp3 is found);
- GET /img/<folder>/<name> for the folders the bundled data names (IMAGE_FOLDERS): a placeholder PNG,
  one solid shape in a colour worked out from the path, as hex text, the form the app's image
  loaders decode; another path is 404;
- POST /req/signup, /req/feedback, /req/rights: appended to <record>/requests.log (JSON lines),
  answered with the record's number;
- POST /req/chat: the first verse of the bundled English Bible that shares a word with the user's
  last message, or a line saying that none does.

usage: python3 stubs/backend/backend.py [--port 8080] [--record target/backend]
"""
import argparse
import colorsys
import json
import os
import re
import sqlite3
import struct
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
BIBLE = os.path.join(ROOT, 'src', 'main', 'assets', 'bible', 'bible_data_en.db')
# The app keeps verse text under its own letter mapping (BibleUtil.getEncryptionStr); the mapping
# is its own inverse.
MIRROR = str.maketrans('abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ:,',
                       'zyxwvutsrqponmlkjihgfedcbaZYXWVUTSRQPONMLKJIHGFEDCBA,:')
# Question words that say nothing of what is asked about.
SKIP = {'who', 'whom', 'what', 'when', 'where', 'which', 'why', 'how', 'the', 'and', 'was', 'were',
        'are', 'did', 'does', 'you', 'your', 'about', 'with', 'that', 'this', 'have', 'from', 'for',
        'tell', 'please', 'can', 'say', 'says', 'bible'}
# The entry that POST /req/middle offers; POST /req/cnf offers the others.
NEW_USER = 'NewUserLang'
RECORDED = ('/req/signup', '/req/feedback', '/req/rights')
# The image folders the bundled data names on the backend's host.
IMAGE_FOLDERS = ('plan', 'story', 'classification', 'quiz', 'jigsaw', 'share', 'morning', 'evening',
                 'devotion', 'notify')


def load(path):
    with open(path, encoding='utf-8') as f:
        return json.load(f)


def held(lang):
    """The content files held for lang: entry name -> (file name, its JSON)."""
    found = {}
    for name in sorted(os.listdir(os.path.join(HERE, 'content'))):
        entry, _, rest = name.rpartition('_')
        if rest == lang + '.json':
            found[entry] = (name, load(os.path.join(HERE, 'content', name)))
    return found


def bible_db(entry):
    """The SQLite file the entry names, with its config row set to the entry's version."""
    src = sqlite3.connect('file:' + os.path.join(HERE, entry['db']) + '?mode=ro', uri=True)
    db = sqlite3.connect(':memory:')
    src.backup(db)
    src.close()
    db.execute('UPDATE t_bible_config SET vc = ?, configVersion = ?, lang = ?',
               (entry['vc'], entry['configVersion'], entry['lang']))
    db.commit()
    data = db.serialize()
    db.close()
    return data


def placeholder_png(path, width=160, height=100):
    """A PNG of a light ground with one solid disc, its hue worked out from path (two paths differ)."""
    red, green, blue = (round(c * 255) for c in colorsys.hsv_to_rgb(zlib.crc32(path.encode('utf-8')) % 360 / 360, 0.6, 0.8))
    rows = b''
    for y in range(height):
        row = b'\0'
        for x in range(width):
            inside = (x - width / 2) ** 2 + (y - height / 2) ** 2 <= (height * 0.4) ** 2
            row += bytes((red, green, blue)) if inside else b'\xee\xee\xee'
        rows += row

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def decoded(path):
    """The request path as text: raw bytes read as UTF-8 where they are, then percent-escapes."""
    try:
        path = path.encode('latin-1').decode('utf-8')
    except UnicodeError:
        pass
    return urllib.parse.unquote(path)


def chat_reply(request):
    """A verse sharing the longest telling word of the user's last message, with its reference."""
    question = ''
    for content in request.get('content') or []:
        if content.get('role') == 'user':
            question = content.get('content') or ''
    words = [w for w in re.findall(r'[A-Za-z]+', question) if len(w) > 2 and w.lower() not in SKIP]
    db = sqlite3.connect('file:' + BIBLE + '?mode=ro', uri=True)
    try:
        for word in sorted(words, key=len, reverse=True):
            rows = db.execute('SELECT bookName, chapter, verse, text FROM t_bible WHERE text LIKE ? ORDER BY id',
                              ('%' + word.translate(MIRROR) + '%',))
            for book, chapter, verse, text in rows:
                plain = text.translate(MIRROR)
                if re.search(r'\b' + word + r'\b', plain, re.IGNORECASE):
                    return '%s (%s %d:%d)' % (plain, book, chapter, verse)
    finally:
        db.close()
    return 'No verse of the Bible shares a word with your question.'


class Handler(BaseHTTPRequestHandler):
    record = None
    lock = threading.Lock()

    def reply(self, status, body=b'', kind='application/json'):
        if isinstance(body, str):
            body = body.encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def listing(self, lang, entries):
        """Config entries for the held files of lang, with urls on this server."""
        out = {}
        for entry, (name, data) in held(lang).items():
            if entry in entries:
                url = 'http://%s/content/%s' % (self.headers['Host'], name[:-5] + '.db' if 'db' in data else name)
                out[entry] = {'vc': data['vc'], 'configVersion': data['configVersion'], 'lang': data['lang'], 'url': url}
        return out

    def note(self, path, request):
        """Appends the request to requests.log; returns its number there."""
        with Handler.lock:
            os.makedirs(Handler.record, exist_ok=True)
            log = os.path.join(Handler.record, 'requests.log')
            count = sum(1 for _ in open(log, encoding='utf-8')) if os.path.exists(log) else 0
            with open(log, 'a', encoding='utf-8') as f:
                f.write(json.dumps({'time': int(time.time() * 1000), 'path': path, 'body': request}) + '\n')
            return count + 1

    def do_POST(self):
        path = self.path.split('?')[0]
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        request = json.loads(raw or b'{}')
        lang = request.get('lang') or request.get('ln') or 'en'
        if path == '/reg/configapp':
            self.reply(200, json.dumps(load(os.path.join(HERE, 'settings.json'))))
        elif path == '/req/cnf':
            names = set(held(lang)) - {NEW_USER}
            self.reply(200, json.dumps(self.listing(lang, names)))
        elif path == '/req/middle':
            offer = self.listing(lang, {NEW_USER})
            self.reply(200 if offer else 404, json.dumps(offer))
        elif path in RECORDED:
            self.reply(200, json.dumps({'code': 0, 'id': self.note(path, request)}))
        elif path == '/req/chat':
            message = [{'role': 'assistant', 'content': chat_reply(request)}]
            self.reply(200, json.dumps({'code': 0, 'created': int(time.time() * 1000), 'message': message}))
        else:
            self.reply(404)

    def do_GET(self):
        parts = decoded(self.path.split('?')[0]).strip('/').split('/')
        if len(parts) == 2 and parts[0] == 'content':
            name = parts[1]
            source = os.path.join(HERE, 'content', name[:-3] + '.json' if name.endswith('.db') else name)
            if not os.path.isfile(source):
                return self.reply(404)
            data = load(source)
            if name.endswith('.db'):
                return self.reply(200, bible_db(data), 'application/octet-stream')
            plain = json.dumps(data, ensure_ascii=False, separators=(',', ':')).encode('utf-8')
            return self.reply(200, plain.hex(), 'text/plain')
        if len(parts) == 4 and parts[0] == 'audio':
            source = os.path.join(HERE, *parts)
            if not os.path.isfile(source):
                return self.reply(404)
            with open(source, 'rb') as f:
                return self.reply(200, f.read().hex(), 'text/plain')
        if len(parts) == 3 and parts[0] == 'img' and parts[1] in IMAGE_FOLDERS and parts[2]:
            return self.reply(200, placeholder_png('/'.join(parts)).hex(), 'text/plain')
        self.reply(404)


def main():
    parser = argparse.ArgumentParser(description='Stand-in for the app\'s own backend.')
    parser.add_argument('--port', type=int, default=8080, help='port on 127.0.0.1 (default 8080, where backendOrigin points)')
    parser.add_argument('--record', default=os.path.join(ROOT, 'target', 'backend'),
                        help='folder of requests.log (default target/backend)')
    args = parser.parse_args()
    Handler.record = args.record
    ThreadingHTTPServer(('127.0.0.1', args.port), Handler).serve_forever()


if __name__ == '__main__':
    main()
