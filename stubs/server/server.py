#!/usr/bin/env python3
"""Stand-in for the app's backend server (the real one cannot be had).

Answers GET /api?r=<route>&... from data.json and the request's parameters, in the
{"code", "msg", "data"} shape the app reads, and serves a plain placeholder PNG for every
/img/<name>.png that the data names. Its port is the one of ApiHelper.BASE_URL (8720).

    python3 stubs/server/server.py [port]
"""
import json
import os
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PORT = 8720
PAGE_SIZE = 20
DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))


def placeholder_png(name, size=64):
    """A solid square whose colour follows the name, so different pictures look different."""
    seed = zlib.crc32(name.encode())
    rgb = bytes(((seed >> 16) & 0x7F | 0x80, (seed >> 8) & 0x7F | 0x80, seed & 0x7F | 0x80))
    rows = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    header = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b"")


def with_pic_url(goods, host):
    return dict(goods, pic="http://%s%s" % (host, goods["pic"]))


def page_of(items, params):
    page = max(1, int(params.get("page", "1")))
    return {"total": len(items), "list": items[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]}


def nine_goods_list(params, host):
    tag = params.get("tag", "")
    return page_of([with_pic_url(g, host) for g in DATA["goods"] if tag in g["tags"]], params)


ROUTES = {
    "nine/goods-list": nine_goods_list,
}


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        url = urlparse(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path.startswith("/img/"):
            self.reply(200, "image/png", placeholder_png(url.path))
        elif url.path == "/api" and params.get("r") in ROUTES:
            data = ROUTES[params["r"]](params, self.headers.get("Host", "127.0.0.1:%d" % PORT))
            body = json.dumps({"code": 0, "msg": "", "data": data}, ensure_ascii=False).encode()
            self.reply(200, "application/json; charset=utf-8", body)
        else:
            self.reply(404, "application/json", b'{"code":404,"msg":"no such route"}')

    def reply(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else PORT
    print("stand-in server on 127.0.0.1:%d" % port)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
