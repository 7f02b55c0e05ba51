#!/usr/bin/env python3
"""Stand-in for the app's backend server (the real one cannot be had).

Answers GET /api?r=<route>&... (and the sign reminder's /api/sign-notify) from data.json and the
request's parameters, in the {"code", "msg", "data"} shape the app reads; the sign state lives in
memory from the data file's "sign" and changes when the user signs. It serves a plain placeholder
PNG for every /img/<name>.png and a plain page for every /page/<name> that the data names. Its port
is the one of ApiHelper.BASE_URL (8720).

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


SIGN = dict(DATA["sign"])


def absolute(path, host):
    return "http://%s%s" % (host, path)


def with_pic_url(goods, host):
    return dict(goods, pic=absolute(goods["pic"], host))


def page_of(items, params):
    page = max(1, int(params.get("page", "1")))
    return {"total": len(items), "list": items[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]}


def nine_goods_list(params, host):
    tag = params.get("tag", "")
    return page_of([with_pic_url(g, host) for g in DATA["goods"] if tag in g["tags"]], params)


def home_config(params, host):
    home = DATA["home"]
    return dict(home, search_url=absolute(home["search_url"], host), tabs=entries(home["tabs"], host),
                float_ad=entries([home["float_ad"]], host)[0])


def home_pick_goods(params, host):
    return page_of([with_pic_url(g, host) for g in DATA["goods"]], params)


def sign_detail(params, host):
    return SIGN


def sign(params, host):
    if not SIGN["signed"]:
        SIGN.update(signed=True, days=SIGN["days"] + 1, points=SIGN["points"] + 10)
    return SIGN


def sign_notify(params, host):
    SIGN["remind"] = params.get("type") == "1"
    return {"open": SIGN["remind"]}


def rushing_ranking(params, host):
    goods = sorted(DATA["goods"], key=lambda g: g["sales"], reverse=True)
    return {"list": [with_pic_url(g, host) for g in goods[:10]]}


def entries(items, host):
    return [dict(item, **{k: absolute(item[k], host) for k in ("pic", "url") if k in item}) for item in items]


def nine_page(params, host):
    return dict(DATA["nine"], navigation=entries(DATA["nine"]["navigation"], host))


def user_center(params, host):
    user = DATA["user"]
    sign_text = "已连续签到%d天" % SIGN["days"] if SIGN["signed"] else "签到领积分"
    return {"nickname": user["nickname"], "avatar": absolute(user["avatar"], host),
            "signed": SIGN["signed"], "sign_text": sign_text,
            "points": dict(user["points"], num=str(SIGN["points"])),
            "config_act": entries([user["config_act"]], host)[0],
            "tk_tools": entries(user["tk_tools"], host), "activities": entries(user["activities"], host),
            "tools": entries(user["tools"], host),
            **{k: absolute(user[k], host) for k in ("point_withdraw_url", "point_store_url", "order_url", "collect_url", "footprint_url")}}


def goods_where(field, value, params, host):
    return page_of([with_pic_url(g, host) for g in DATA["goods"] if str(g.get(field)) == value], params)


def brand_column(params, host):
    brand = DATA["brand"]
    return dict(brand, top_pic=absolute(brand["top_pic"], host),
                categories=[dict(c, bg_pic=absolute(c["bg_pic"], host)) for c in brand["categories"]])


def share_content(params, host):
    content = DATA["share"][params.get("page", "")]
    return dict(content, img=absolute(content["img"], host), shortUrl=absolute(content["shortUrl"], host))


def goods_by(field, value):
    return next((g for g in DATA["goods"] if str(g[field]) == value), None)


def goods_detail(params, host):
    g = goods_by("id", params.get("id", ""))
    if g is None:
        return None
    return {"goods_id": "tb%d" % g["id"], "id": str(g["id"]), "title": g["title"], "is_tmall": g.get("is_tmall", 0),
            "goods_price_type": g.get("price_type", ""), "goods_price_text": g.get("price_text", ""), "price": g["price"],
            "original_price": g.get("original_price", g["price"]), "quan_price": g.get("quan_price", "0"),
            "quan_start_time": g.get("quan_start_time", ""), "quan_time": g.get("quan_time", ""), "sell_num": str(g["sales"]),
            "label": g.get("label", ""), "url": absolute("/page/buy-%d" % g["id"], host), "goods_end_time": g["end_time"],
            "rebateStr": g.get("rebate", "0"), "video_url": absolute(g["video_url"], host) if "video_url" in g else "",
            "pic_list": [absolute(pic, host) for pic in g.get("pics", [g["pic"]])]}


def goods_of(params):
    return goods_by("id", params.get("goods_id", "")[2:]) or {}


def comment_list(params, host):
    return DATA["comments"].get(params.get("goods_id", ""), {"keywords": [], "comments": []})


def recommend_hot(params, host):
    others = [g for g in DATA["goods"] if "tb%d" % g["id"] != params.get("goods_id")]
    return {"sales": [with_pic_url(g, host) for g in sorted(others, key=lambda g: -g["sales"])[:4]]}


def others_buy(params, host):
    return [{"text": "有人刚刚买了 " + g["title"]} for g in DATA["goods"] if str(g["id"]) != params.get("id")][:2]


def recommend_list(params, host):
    entries = [DATA["recommend_jump"]] + [dict(g, quanJine=g.get("quan_price", "0"), xiaoliang=g["sales"]) for g in DATA["goods"]]
    page = int(params.get("page", "1"))
    return [dict(with_pic_url(g, host), jump=dict(g["jump"], jump_value=absolute(g["jump"]["jump_value"], host)))
            if "jump" in g else with_pic_url(g, host) for g in entries[(page - 1) * 4:page * 4]]


ROUTES = {
    "nine/goods-list": nine_goods_list,
    "home/config": home_config,
    "home/pick-goods": home_pick_goods,
    "sign/sign-detail": sign_detail,
    "sign/sign": sign,
    "home/rushing-ranking": rushing_ranking,
    "nine/page": nine_page,
    "user/center": user_center,
    "brand/column": brand_column,
    "brand/goods-list": lambda params, host: goods_where("brand_id", params.get("cid", ""), params, host),
    "half-price/rounds": lambda params, host: DATA["half_rounds"],
    "half-price/goods-list": lambda params, host: goods_where("half_round", params.get("round", ""), params, host),
    "share/content": share_content,
    "goods/detail": goods_detail,
    "goods/comment-intro": lambda params, host: {"totalCount": len(comment_list(params, host)["comments"])},
    "goods/shop-info": lambda params, host: {"shop": {"name": goods_of(params)["shop"]} if "shop" in goods_of(params) else None},
    "goods/detail-pics": lambda params, host: [{"url": absolute(p, host)} for p in goods_of(params).get("detail_pics", [])],
    "goods/recommend-hot": recommend_hot,
    "goods/others-buy": others_buy,
    "goods/recommend-list": recommend_list,
    "goods/comment-list": comment_list,
    "things/categories": lambda params, host: {"categories": DATA["things"]},
    "things/goods-list": lambda params, host: goods_where("things_cid", params.get("cid", ""), params, host),
    "goods/question-list": lambda params, host: {"keywords": [], "comments": DATA["questions"].get(params.get("goods_id", ""), [])},
}


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        url = urlparse(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        host = self.headers.get("Host", "127.0.0.1:%d" % PORT)
        route = ROUTES.get(params.get("r")) if url.path == "/api" else sign_notify if url.path == "/api/sign-notify" else None
        if url.path.startswith("/img/"):
            self.reply(200, "image/png", placeholder_png(url.path))
        elif url.path.startswith("/page/"):
            name = url.path[len("/page/"):]
            body = "<html><body><h1>%s</h1></body></html>" % name
            self.reply(200, "text/html; charset=utf-8", body.encode())
        elif route:
            data = route(params, host)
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
