package app.sports4;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The xyzstreams.st pages that {@link StreamResolver} scrapes for channel maps, and the headers it
 * sends with every request.
 */
final class StreamConfig {

    /** Sport key -> page whose scripts hold that sport's channel map. */
    static final Map<String, String> CHANNEL_PAGES = new LinkedHashMap<>();

    /** Event pages crawled on every refresh, whether or not the home page links them. */
    static final List<String> NBA_SLUGS = List.of("nba");

    static final Map<String, String> HEADERS = Map.of(
            "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
            "Accept", "*/*",
            "Accept-Language", "en-US,en;q=0.5",
            "Referer", "https://xyzstreams.st/");

    /** A page of the site: the system property focustv.xyzstreams.url (the start and tests may point it elsewhere), else https://xyzstreams.st/. */
    static String url(String path) {
        return System.getProperty("focustv.xyzstreams.url", "https://xyzstreams.st/") + path;
    }

    static {
        // The same sport keys as GameFeed; NFL keeps its channels on the team embed page.
        CHANNEL_PAGES.put("nfl", url("nflembed"));
        for (String sport : List.of("mlb", "wnba", "nhl", "ncaaf", "ncaab", "epl", "mls")) {
            CHANNEL_PAGES.put(sport, url(sport + ".html"));
        }
    }

    private StreamConfig() {
    }
}
