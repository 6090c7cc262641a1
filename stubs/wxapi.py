# Stand-in for the wx module's HTTP API, another server that cannot be had here.
# Start: python3 stubs/wxapi.py PORT KEY  (serves POST /admin/sysUser/getUserList on localhost)
import csv
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != '/admin/sysUser/getUserList':
            return self.send_error(404)
        body = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        reply = {'resultCode': '1', 'resultMsg': 'wrong key'}
        if self.headers['pk'] == sys.argv[2]:
            reply['resultMsg'] = 'no such user'
            with open(os.path.join(os.path.dirname(__file__), 'users.csv'), encoding='utf-8') as f:
                for row in csv.DictReader(f):
                    if row['alias'] == body.get('alias') and row['miniCode'] == body.get('miniCode'):
                        reply = {'resultCode': '0', 'resultMsg': 'ok', 'result': row}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode('utf-8'))


HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
