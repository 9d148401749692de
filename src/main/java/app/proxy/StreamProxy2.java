package app.proxy;

import android.util.Log;

import androidx.lifecycle.y0_2;

import hf.g0_2;
import hf.i0_2;
import hf.n0_2;
import hf.q0_2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o0.m2_2;

import oe.o_2;
import oe.r_2;
import oe.z_2;

import sd.m_2;

import td.s_2;
import td.v_2;

import u.j1_2;

public final class StreamProxy2 {
    public static final char[] HEX_DIGITS;
    public static final o_2 URI_PATTERN;
    public static final o_2 URL_PATTERN;
    public final EventStore repository;
    public ServerSocket serverSocket;
    public final g0_2 client;
    public volatile int port = -1;
    /**
     * A cached pool creates threads on demand, so the number of concurrent connections is not
     * bounded here.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory(0));

    public StreamProxy2(g0_2 client, EventStore repository) {
        this.client = client;
        this.repository = repository;
    }

    /**
     * Returns null on every failure: a request error, no body, a read error, or an error closing
     * the response. Callers cannot tell these cases apart.
     */
    public final byte[] fetchBytes(String url) {
        Object hostResult;
        try {
            hostResult = new URI(url).getHost();
        } catch (Throwable ex) {
            hostResult = od.d_2.i(ex);
        }
        boolean failed = hostResult instanceof m_2;
        String host = failed ? null : (String) hostResult;
        // A URL that cannot be parsed, or one without a host, still gets fetched, just without an
        // Origin header.
        if (host == null) {
            host = "";
        }
        y0_2 builder = new y0_2(3);
        builder.C(url);
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) StreamConstants.embedHeaders).entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            builder.m(key, value);
        }
        if (host.length() > 0) {
            // Origin is derived from the target's own host and always uses https, whatever the
            // scheme of url.
            builder.m("Origin", "https://" + host);
        }
        i0_2 request = new i0_2(builder);
        n0_2 response;
        try {
            response = this.client.b(request).e();
        } catch (Exception ex) {
            return null;
        }
        byte[] bytes;
        try {
            if (response.B) {
                q0_2 body = response.s;
                if (body != null) {
                    bytes = body.c();
                } else {
                    bytes = null;
                }
            } else {
                bytes = null;
            }
        } catch (Throwable th) {
            try {
                // close the response, then let the original failure decide the outcome
                android.support.v4.media.session.b_2.m(response, th);
                throw th;
            } catch (Exception ex) {
                return null;
            }
        }
        // The response is closed before the bytes are returned. If closing fails, the bytes
        // already read are discarded.
        try {
            response.close();
            return bytes;
        } catch (Exception ex) {
            return null;
        }
    }

    public final void serveManifestByUrl(Socket socket, String url) throws IOException {
        Log.d("DemoApp-Ntv", "PROXY serveManifestByUrl url='" + url + "'");
        byte[] bytes = this.fetchBytes(url);
        if (bytes == null) {
            sendError(socket, 502, "Manifest fetch failed");
            return;
        }
        Charset charset = oe.b_2.a;
        String text = new String(bytes, charset);
        // Each playlist line is rewritten with url as the base, so relative entries resolve
        // against the manifest they came from.
        String rewritten = ne.j_2.U(new ne.k(1, text), "\n", new m2_2(this, 17, url), 30);
        Map headers = v_2.G(new sd.k("Cache-Control", "no-cache"), new sd.k("Access-Control-Allow-Origin", "*"));
        // Mask 40 has bit 0x10 clear (40 & 0x10 == 0), so the headers built here are the ones
        // sent.
        sendBody(this, socket, "application/vnd.apple.mpegurl", rewritten, headers, 40);
    }

    public final void serveMatchManifest(Socket socket, String matchId) {
        StringBuilder logLine = f1.a_2.r("PROXY serveMatchManifest channelId='", matchId, "' running=");
        Log.d("DemoApp-Ntv", logLine.append(this.serverSocket != null).append(" port=").append(this.port).toString());
        EventStore.refresh(this.repository);
        sd.k idParts = null;
        // The id must split at a position that leaves text on both sides. A leading or trailing
        // separator, or no separator at all, is rejected with 400.
        int idx = r_2.g0(matchId, ':', 0, 6);
        if (idx > 0 && idx != matchId.length() - 1) {
            String substring = matchId.substring(0, idx);
            String substring2 = matchId.substring(idx + 1);
            idParts = new sd.k(substring, substring2);
        }
        if (idParts == null) {
            sendError(socket, 400, "Bad channel id");
            return;
        }
        String server = (String) idParts.m;
        String id = (String) idParts.n;
        EventStore repository = this.repository;
        repository.find(server, id);
        List embeds = td.r_2.m;
        MatchInfo match = repository.find(server, id);
        if (match != null) {
            embeds = match.sources;
        }
        // Stored sources take priority. The match page is scraped only when there are none, and
        // each link found there adds one Source built from the two captured path segments.
        if (embeds.isEmpty()) {
            String page = repository.fetchWithHeaders(EventStore.embedUrl(server, id), (Map) StreamConstants.ntvHeaders);
            if (page != null) {
                embeds = new ArrayList();
                ne.g_2 matchSequence = o_2.b(new o_2("https?://embed\\.st/embed/([a-zA-Z0-9_-]+)/([a-zA-Z0-9_-]+)"), page);
                ne.f_2 matchIterator = new ne.f_2(matchSequence);
                while (matchIterator.hasNext()) {
                    oe.m_2 matchResult = (oe.m_2) matchIterator.next();
                    String source = (String) ((oe.k) matchResult.a()).get(1);
                    String sourceId = (String) ((oe.k) matchResult.a()).get(2);
                    embeds.add(new Source(source, sourceId));
                }
            }
        }
        ArrayList variants = new ArrayList();
        for (Source embed : (List<Source>) embeds) {
            String src = EventStore.sourceUrl(embed);
            if (src == null) {
                continue;
            }
            Object result;
            try {
                // One embed that fails to resolve does not abort the loop. It is skipped, along
                // with blank results.
                result = this.repository.resolveStreamUrl(src);
            } catch (Throwable th) {
                result = od.d_2.i(th);
            }
            String streamUrl = result instanceof m_2 ? null : (String) result;
            if (streamUrl != null && !r_2.j0(streamUrl)) {
                String name = embed.source;
                // A null provider name becomes "src" so the NAME attribute in the playlist is
                // never empty.
                if (name == null) {
                    name = "src";
                }
                variants.add(new sd.k(name, streamUrl));
            }
        }
        if (!variants.isEmpty()) {
            StringBuilder manifest = new StringBuilder("#EXTM3U\n");
            for (Object element : variants) {
                sd.k variant = (sd.k) element;
                String name = (String) variant.m;
                String url = (String) variant.n;
                // Every variant advertises the same fixed bandwidth of 800000, so a player cannot
                // rank the variants by quality.
                manifest.append("#EXT-X-STREAM-INF:BANDWIDTH=800000,NAME=\"" + name + "\"\n");
                // Variant URLs point back at this proxy's segment route. The target is
                // percent-encoded so that its own query string stays inside the url parameter.
                manifest.append("/proxy/segment?url=" + StreamProxy2.encodeUrl(url) + "\n");
            }
            Log.d("DemoApp-Ntv", f1.a_2.r("PROXY '", matchId, "' ").append(variants.size()).append(" variant(s)").toString());
            String string = manifest.toString();
            Map headers = v_2.G(new sd.k("Cache-Control", "no-cache"), new sd.k("X-Manifest-Source", "embed.st"));
            sendBody(this, socket, "application/vnd.apple.mpegurl", string, headers, 40);
            return;
        }
        // no playable variant: fall back to the first embed page (or the match page) as HTML
        Iterator iterator = embeds.iterator();
        String embedUrl;
        do {
            if (!iterator.hasNext()) {
                embedUrl = null;
                break;
            }
            embedUrl = EventStore.sourceUrl((Source) iterator.next());
        } while (embedUrl == null);
        if (embedUrl == null) {
            embedUrl = EventStore.embedUrl(server, id);
        }
        Log.d("DemoApp-Ntv", "PROXY '" + matchId + "' no m3u8 -> HTML fallback for " + embedUrl);
        y0_2 builder = new y0_2(3);
        builder.C(embedUrl);
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) StreamConstants.embedHeaders).entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            builder.m(key, value);
        }
        i0_2 request = new i0_2(builder);
        String html = null;
        fetch: {
            n0_2 response;
            try {
                response = this.client.b(request).e();
            } catch (Exception ex) {
                break fetch;
            }
            String text;
            try {
                if (response.B) {
                    q0_2 body = response.s;
                    if (body != null) {
                        text = body.i();
                    } else {
                        text = null;
                    }
                } else {
                    text = null;
                }
            } catch (Throwable th) {
                try {
                    android.support.v4.media.session.b_2.m(response, th);
                    throw th;
                } catch (Exception ex) {
                    break fetch;
                }
            }
            try {
                response.close();
                html = text;
            } catch (Exception ex) {
                // the page is dropped when the response cannot be closed
            }
        }
        if (html != null) {
            // Absolute http(s) links in the page are rewritten before it is served, so the page's
            // follow-up requests can be routed through this proxy.
            String rewritten = URL_PATTERN.e(html, new j1_2(this));
            sendBody(this, socket, "text/html; charset=utf-8", rewritten, v_2.G(new sd.k("Cache-Control", "no-cache"), new sd.k("X-Manifest-Source", "embed-html")), 40);
            return;
        }
        // This is the last resort when both streams and HTML fail. Mask 56 has bit 0x10 set (56 &
        // 0x10 == 0x10), so the null header argument is never used.
        sendBody(this, socket, "application/json", "{\"id\":" + StreamProxy2.quote(id) + ",\"status\":\"unknown\",\"embed\":" + StreamProxy2.quote(embedUrl) + ",\"note\":" + StreamProxy2.quote("No proxy-able stream found for this match.") + "}", null, 56);
    }

    public final void serveSegment(Socket socket, String url) throws IOException {
        if (url.length() == 0) {
            sendError(socket, 400, "Missing url parameter");
            return;
        }
        byte[] bytes = this.fetchBytes(url);
        if (bytes == null) {
            sendError(socket, 502, "Segment fetch failed");
            return;
        }
        Charset charset = oe.b_2.a;
        // Only the first 256 bytes are inspected, which is enough to recognise a playlist header
        // without decoding a whole media segment.
        String head = new String(bytes, 0, Math.min(bytes.length, 256), charset);
        // Nested playlists also arrive on this route, so they are rewritten like manifests instead
        // of being passed through as video.
        if (r_2.X(head, "#EXTM3U", false)) {
            String text = new String(bytes, charset);
            String rewritten = ne.j_2.U(new ne.k(1, text), "\n", new m2_2(this, 17, url), 30);
            Map headers = v_2.G(new sd.k("Cache-Control", "no-cache"), new sd.k("Access-Control-Allow-Origin", "*"));
            sendResponse(socket, "application/vnd.apple.mpegurl", rewritten.getBytes(charset), headers);
            return;
        }
        Map headers2 = v_2.F(new sd.k("Access-Control-Allow-Origin", "*"));
        sendResponse(socket, "video/MP2T", bytes, headers2);
    }

    public static String getUrlParam(String qs) throws UnsupportedEncodingException {
        if (qs.length() == 0) {
            return null;
        }
        for (String part : (List<String>) r_2.u0(qs, new char[]{'&'})) {
            int eq = r_2.g0(part, '=', 0, 6);
            String key = eq >= 0 ? part.substring(0, eq) : part;
            String value = eq >= 0 ? part.substring(eq + 1) : "";
            if (StreamProxy2.decodeUrl(key).equals("url")) {
                return StreamProxy2.decodeUrl(value);
            }
        }
        return null;
    }

    public static String decodeUrl(String value) throws UnsupportedEncodingException {
        // URLDecoder turns '+' into a space and throws IllegalArgumentException on a malformed
        // percent escape.
        String string = URLDecoder.decode(value, "UTF-8");
        return string;
    }

    /**
     * Only A-Z, a-z, 0-9, '-', '_', '.' and '~' pass through unchanged. Every other UTF-8 byte
     * becomes %XX in uppercase. For example, "a b/é" gives "a%20b%2F%C3%A9".
     */
    public static String encodeUrl(String url) {
        StringBuilder sb = new StringBuilder(url.length());
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = url.getBytes(charset);
        for (byte b : bytes) {
            // Masking turns a signed byte into the range 0..255. For example, -61 becomes 195,
            // which encodes as C3.
            int i = b & 255;
            if (Integer.compare(65, i) <= 0 && Integer.compare(i, 90) <= 0 || Integer.compare(97, i) <= 0 && Integer.compare(i, 122) <= 0 || Integer.compare(48, i) <= 0 && Integer.compare(i, 57) <= 0 || i == 45 || i == 95 || i == 46 || i == 126) {
                sb.append((char)i);
            } else {
                sb.append('%');
                sb.append(HEX_DIGITS[(i >> 4) & 15]);
                sb.append(HEX_DIGITS[i & 15]);
            }
        }
        String string = sb.toString();
        return string;
    }

    public static String resolveUrl(String base, String relative) {
        String src = r_2.E0(relative).toString();
        if (!z_2.U(src, "http://", true)
                && !z_2.U(src, "https://", true)) {
            // A protocol-relative reference is always given https.
            if (z_2.U(src, "//", false)) {
                return "https:" + src;
            }
            try {
                return new URI(base).resolve(src).toString();
            } catch (Exception e) {
                // When base cannot be parsed as a URI, src is appended to base cut back to a '/',
                // ignoring any query. If no '/' is found, src is returned unchanged.
                String basePath = r_2.A0(base, "?", base);
                int i = r_2.m0(basePath, '/', 0, 6);
                if (i >= 0) {
                    String substring = basePath.substring(0, i + 1);
                    src = substring + r_2.p0(src, "/");
                }
                return src;
            }
        }
        return src;
    }

    public static void sendResponse(Socket socket, String mime, byte[] body, Map<String, String> headers) {
        try {
            OutputStream out = socket.getOutputStream();
            StringBuilder sb = new StringBuilder("HTTP/1.1 200 OK\r\n");
            sb.append("Content-Type: " + mime + "\r\n");
            // Content-Length counts body bytes, not characters, so multi-byte text still frames
            // correctly. The headers map must not repeat Content-Type or Content-Length.
            sb.append("Content-Length: " + body.length + "\r\n");
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> header = iterator.next();
                sb.append(header.getKey() + ": " + header.getValue() + "\r\n");
            }
            // Every response closes the connection, so exactly one request is served per socket.
            sb.append("Connection: close\r\n\r\n");
            String head = sb.toString();
            Charset charset = StandardCharsets.UTF_8;
            out.write(head.getBytes(charset));
            out.write(body);
            out.flush();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void sendError(Socket socket, int code, String message) {
        try {
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = message.getBytes(charset);
            OutputStream out = socket.getOutputStream();
            // The message is used both as the reason phrase and as the body, so it must not
            // contain CR or LF.
            String statusLine = "HTTP/1.1 " + code + " " + message + "\r\n";
            String lengthLine = "Content-Length: " + bytes.length + "\r\n";
            String head = statusLine + "Content-Type: text/plain\r\n" + lengthLine + "Connection: close\r\n\r\n";
            out.write(head.getBytes(charset));
            out.write(bytes);
            out.flush();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // bit 0x10 of mask selects the default (empty) header map
    public static void sendBody(StreamProxy2 proxy, Socket socket, String mime, String body, Map headers, int mask) {
        Map actualHeaders = (mask & 0x10) != 0 ? s_2.m : headers;
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = body.getBytes(charset);
        sendResponse(socket, mime, bytes, actualHeaders);
    }

    /**
     * A null value becomes the bare JSON literal null. Only CR, tab, backslash, double quote and
     * LF are escaped; other control characters are copied as they are. For example, a"b gives
     * "a\"b".
     */
    public static String quote(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('"');
        int n = value.length();
        for (int i = 0; i < n; i++) {
            char c = value.charAt(i);
            switch (c) {
                case 13:
                    sb.append("\\r");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        sb.append('"');
        String string = sb.toString();
        return string;
    }

    // rethrows checked I/O failures without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        URI_PATTERN = new o_2("URI=\"(https?://[^\"]+)\"");
        // A match ends at whitespace or at either quote character, so a link ends where its
        // attribute value ends.
        URL_PATTERN = new o_2("https?://[^\\s\"']+");
    }
}
