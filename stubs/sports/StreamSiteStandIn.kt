package sports

/**
 * A stand-in for the stream site xyzstreams.st, which can't be had here. It is not the real site:
 * its home page links the event pages of [eventPages]; each sport page (`/nflembed`,
 * `/<sport>.html`) and event page carries a `CHANNELS_MAP` script naming, per channel key, an HLS
 * master playlist on this server; `/nbastreams.json` lists [nbaTeams]' playlists. Every playlist
 * (`/hls/<name>/index.m3u8` -> `720p.m3u8` -> segments `seg<n>.ts`) and segment is made here from
 * the stream's name. A test adds channels to change what comes back. The app reaches it through
 * the setting focustv.xyzstreams.url.
 */
class StreamSiteStandIn : StandInServer() {
    /** Sport -> channel key -> stream name, served on that sport's page. */
    val sportPages = mutableMapOf<String, MutableMap<String, String>>()
    /** Event page name (without .html) -> channel key -> stream name; linked from the home page. */
    val eventPages = mutableMapOf<String, Map<String, String>>()
    /** NBA team code -> stream names. */
    val nbaTeams = mutableMapOf<String, List<String>>()
    /** Stream names whose playlists answer 404, as a stream that is down. */
    val broken = mutableSetOf<String>()

    fun master(name: String) = "$url/hls/$name/index.m3u8"

    override fun route(path: String, query: Map<String, String>): Triple<Int, String, ByteArray> {
        val hls = Regex("/hls/([a-z0-9-]+)/(index\\.m3u8|720p\\.m3u8|seg([0-9])\\.ts)").matchEntire(path)
        return when {
            path == "/" -> text(eventPages.keys.joinToString("\n", "<html><body>\n", "\n</body></html>") { "<a href=\"$it.html\">$it</a>" })
            path == "/nbastreams.json" -> json(nbaTeams.mapValues { (_, names) -> names.map(::master) })
            path == "/nflembed" -> page(sportPages["nfl"])
            path.endsWith(".html") -> path.removePrefix("/").removeSuffix(".html").let { page(eventPages[it] ?: sportPages[it]) }
            hls == null || hls.groupValues[1] in broken -> notFound
            hls.groupValues[2] == "index.m3u8" -> text("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1280000,RESOLUTION=1280x720\n720p.m3u8\n", "application/vnd.apple.mpegurl")
            hls.groupValues[2] == "720p.m3u8" -> text("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                (0..2).joinToString("") { "#EXTINF:4.0,\nseg$it.ts\n" }, "application/vnd.apple.mpegurl")
            else -> Triple(200, "video/mp2t", segment(hls.groupValues[1], hls.groupValues[3].toInt()))
        }
    }

    private fun page(channels: Map<String, String>?) = if (channels == null) notFound else
        text("<html><script>\nconst CHANNELS_MAP = {\n" + channels.entries.joinToString(",\n") { (key, name) -> "  $key: \"${master(name)}\"" } + "\n};\n</script></html>")

    /** Ten MPEG-TS packets: sync byte, a PID from the stream's name, the segment number as payload. */
    private fun segment(name: String, n: Int) = ByteArray(188 * 10) { i ->
        when (i % 188) { 0 -> 0x47; 1 -> (name.hashCode() shr 8) and 0x1f; 2 -> name.hashCode() and 0xff; 3 -> 0x10; else -> n }.toByte()
    }
}
