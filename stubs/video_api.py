#!/usr/bin/env python3
"""Stand-in for the video API that the app reads (channels, playlists, playlistItems, search),
and for the thumbnail images that its data names.

Usage: python3 stubs/video_api.py DATA_FILE [PORT]

DATA_FILE is JSON with "channels", "playlists" and "videos". Each endpoint filters by its
parameter (id, channelId, playlistId) and pages by maxResults (default 5, at most 50) and
pageToken; the last page has no nextPageToken. A missing or unknown filter, or a bad page token,
gets an error status with a message. Listens on 127.0.0.1 at PORT (default 8089, the port of the
app's api_base_url setting).

A GET for the path of any thumbnails.*.url of a channel, playlist or video in DATA_FILE gets the
placeholder image stubs/thumbnail.png (image/png); other thumbnail paths get 404.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

# endpoint -> (data key, filter parameter, field of an item that the filter matches)
ENDPOINTS = {
    "channels": ("channels", "id", lambda item: item["id"]),
    "playlists": ("playlists", "channelId", lambda item: item["snippet"]["channelId"]),
    "playlistItems": ("videos", "playlistId", lambda item: item["snippet"]["playlistId"]),
    "search": ("videos", "channelId", lambda item: item["snippet"]["channelId"]),
}


THUMBNAIL = os.path.join(os.path.dirname(os.path.abspath(__file__)), "thumbnail.png")


def thumbnail_paths(data):
    return {urlparse(thumbnail["url"]).path
            for key in ("channels", "playlists", "videos") for item in data[key]
            for thumbnail in item["snippet"]["thumbnails"].values()}


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def answer(data, endpoint, params):
    if endpoint not in ENDPOINTS:
        raise ApiError(404, "Unknown endpoint " + endpoint)
    key, name, field = ENDPOINTS[endpoint]
    wanted = params.get(name)
    if not wanted:
        raise ApiError(400, "Missing parameter " + name)
    items = [item for item in data[key] if field(item) == wanted]
    if not items:
        raise ApiError(404, "Nothing found for %s=%s" % (name, wanted))
    try:
        size = min(int(params.get("maxResults", 5)), 50)
        start = int(params.get("pageToken", 0))
    except ValueError:
        raise ApiError(400, "Bad maxResults or pageToken")
    if size < 1 or start < 0 or start >= len(items):
        raise ApiError(400, "Bad maxResults or pageToken")
    page = {"kind": "stand-in#" + endpoint, "etag": "%s-%s-%d" % (endpoint, wanted, start),
            "items": items[start:start + size]}
    if start + size < len(items):
        page["nextPageToken"] = str(start + size)
    return page


class Handler(BaseHTTPRequestHandler):
    data = None
    thumbnails = set()
    thumbnail = b""

    def do_GET(self):
        url = urlparse(self.path)
        if url.path in self.thumbnails:
            return self.send(200, "image/png", self.thumbnail)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        try:
            status, body = 200, answer(self.data, url.path.rstrip("/").split("/")[-1], params)
        except ApiError as error:
            status, body = error.status, {"error": {"code": error.status, "message": str(error)}}
        self.send(status, "application/json; charset=utf-8", json.dumps(body).encode("utf-8"),
                  None if status == 200 else body["error"]["message"])

    def send(self, status, content_type, payload, message=None):
        self.send_response(status, message)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, format, *args):
        pass


def main():
    with open(sys.argv[1], encoding="utf-8") as f:
        Handler.data = json.load(f)
    Handler.thumbnails = thumbnail_paths(Handler.data)
    with open(THUMBNAIL, "rb") as f:
        Handler.thumbnail = f.read()
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 8089
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("video API stand-in on http://127.0.0.1:%d/v3/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
