/*
 * Turns channel keys such as "fox:FIGHT" into playable m3u8 URLs, using in-memory maps that
 * refresh rebuilds by scraping pages from StreamConfig.site(). refresh fetches channel-map pages
 * and event pages in parallel on the shared executor and parses each with parseChannelMap. It then
 * fetches the JSON stream list, parses it with parseNbaStreams, and swaps both maps in under their
 * own locks. getMasterUrl only reads those maps, expanding the channel code through TEAM_ALIASES
 * and trying the sport's own map, then the NBA lists, then every sport map. It does no fetching
 * itself, so lookups return null until a refresh has filled the maps.
 */
package app.sports4;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Resolves channel keys to master m3u8 URLs using periodically scraped channel maps
 * and the NBA stream list.
 */
public final class StreamResolver {

    /**
     * Team code aliases across providers (NFL/NBA/MLB/NHL). A channel key is
     * checked against its code AND these alternates, so differing naming
     * (OAK vs LV, NOP vs NO, MON vs MTL, …) still resolves.
     */
    public static final Map<String, List<String>> TEAM_ALIASES = Map.ofEntries(
            // NFL
            Map.entry("JAX", List.of("JAC")), Map.entry("JAC", List.of("JAX")),
            Map.entry("WAS", List.of("WSH")), Map.entry("WSH", List.of("WAS")),
            Map.entry("LV", List.of("OAK", "LAS")), Map.entry("OAK", List.of("LV")),
            Map.entry("LAC", List.of("SD")), Map.entry("SD", List.of("LAC")),
            Map.entry("LAR", List.of("LA")),
            Map.entry("LA", List.of("LAR", "LAC", "LAD", "LAK")),
            Map.entry("KC", List.of("KAN")), Map.entry("KAN", List.of("KC")),
            Map.entry("NE", List.of("NWE")), Map.entry("NWE", List.of("NE")),
            Map.entry("NO", List.of("NOR", "NOP")),
            Map.entry("NOR", List.of("NO")), Map.entry("NOP", List.of("NO")),
            Map.entry("SF", List.of("SFO", "SFN")), Map.entry("SFO", List.of("SF")),
            Map.entry("TB", List.of("TAM", "TBR", "TBL")), Map.entry("TAM", List.of("TB")),
            Map.entry("GB", List.of("GNB")), Map.entry("GNB", List.of("GB")),
            Map.entry("ARI", List.of("AZ")), Map.entry("AZ", List.of("ARI")),
            Map.entry("BAL", List.of("BLT")), Map.entry("BLT", List.of("BAL")),
            Map.entry("HOU", List.of("HST")), Map.entry("HST", List.of("HOU")),
            // NBA
            Map.entry("GSW", List.of("GS")), Map.entry("GS", List.of("GSW")),
            Map.entry("SAS", List.of("SA")), Map.entry("SA", List.of("SAS")),
            Map.entry("NYK", List.of("NY")), Map.entry("NY", List.of("NYK", "NYY", "NYM", "NYR", "NYI")),
            Map.entry("NYY", List.of("NY")),
            Map.entry("NYM", List.of("NYN")), Map.entry("NYN", List.of("NYM")),
            Map.entry("OKC", List.of("OKL")), Map.entry("OKL", List.of("OKC")),
            Map.entry("PHX", List.of("PHO")), Map.entry("PHO", List.of("PHX")),
            Map.entry("UTA", List.of("UTAH")), Map.entry("UTAH", List.of("UTA")),
            Map.entry("BKN", List.of("BRK", "NJ")), Map.entry("BRK", List.of("BKN")),
            Map.entry("CHA", List.of("CHO")), Map.entry("CHO", List.of("CHA")),
            // MLB
            Map.entry("CWS", List.of("CHW")), Map.entry("CHW", List.of("CWS")),
            Map.entry("CHC", List.of("CHI")),
            Map.entry("LAD", List.of("LA")),
            Map.entry("LAA", List.of("ANA")), Map.entry("ANA", List.of("LAA")),
            Map.entry("SDN", List.of("SD")), Map.entry("SFN", List.of("SF")),
            Map.entry("TBR", List.of("TB")),
            Map.entry("KCA", List.of("KC")),
            // NHL
            Map.entry("VGK", List.of("LV", "VEG")),
            Map.entry("MTL", List.of("MON")), Map.entry("MON", List.of("MTL")), // Canadiens
            Map.entry("TBL", List.of("TB")),                                   // Lightning
            Map.entry("NJD", List.of("NJ")), Map.entry("NJ", List.of("NJD")),  // Devils
            Map.entry("NYR", List.of("NY")),                                   // Rangers
            Map.entry("NYI", List.of("NY")),                                   // Islanders
            Map.entry("SJS", List.of("SJ")), Map.entry("SJ", List.of("SJS")),  // Sharks
            Map.entry("CBJ", List.of("CLB")), Map.entry("CLB", List.of("CBJ")),// Blue Jackets
            Map.entry("LAK", List.of("LA"))                                    // Kings
    );

    /**
     * Shared by fetchText and fetchNbaStreams, so the timeouts and interceptors set on this client
     * apply to every scrape.
     */
    public final OkHttpClient client;

    // sport -> (UPPER channel code -> playable master m3u8 URL)
    public final LinkedHashMap<String, Map<String, String>> sportStreams =
            new LinkedHashMap<>();

    // upper channel code -> NBA m3u8 urls
    public final LinkedHashMap<String, List<String>> nbaStreams = new LinkedHashMap<>();

    /**
     * Runs the page fetches submitted by refresh, at most eight at a time, and is shared across
     * refresh calls.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(8);

    /**
     * Volatile so a refresh on any thread sees the last stamp. It starts at 0, so the first
     * refresh call always passes the ten-minute check.
     */
    public volatile long lastRefreshMillis = 0;

    public StreamResolver(OkHttpClient client) {
        this.client = client;
    }

    // ------------------------------------------------------------------ parsing (static, testable)

    /** Parses the channel maps embedded in a page's scripts: code -> master url. */
    public static LinkedHashMap<String, String> parseChannelMap(String html) {
        // Keeps insertion order, and a later match for the same upper-cased key overwrites an
        // earlier one through put.
        LinkedHashMap<String, String> out = new LinkedHashMap<>();
        // A blank page yields an empty map rather than running the patterns.
        if (StringsKt.isBlank(html)) return out;

        // Only the first match of each pattern is read, and the body group "[^}]+" stops at the
        // first closing brace, so a nested object is cut short. With no word boundary,
        // CHANNELS_MAP also matches inside M3U8_CHANNELS_MAP, so that object can be read twice
        // with the same result.
        List<Regex> objPatterns = List.of(
                new Regex("(?:const|let|var|window\\.)?\\s*M3U8_CHANNELS_MAP\\s*=\\s*\\{([^}]+)\\}",
                        Set.of(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)),
                new Regex("(?:const|let|var|window\\.)?\\s*CHANNELS_MAP\\s*=\\s*\\{([^}]+)\\}",
                        Set.of(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)),
                new Regex("(?:const|let|var|window\\.)?\\s*STREAMS_MAP\\s*=\\s*\\{([^}]+)\\}",
                        Set.of(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)),
                new Regex("(?:const|let|var|window\\.)?\\s*M3U8_MAP\\s*=\\s*\\{([^}]+)\\}",
                        Set.of(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)),
                new Regex("(?:const|let|var|window\\.)?\\s*CHANNELS\\s*=\\s*\\{([^}]+)\\}",
                        Set.of(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)));

        Regex kv = new Regex("['\"]?([A-Za-z0-9_-]+)['\"]?\\s*:\\s*['\"](https?://[^'\"]+)['\"]");

        for (Regex objPattern : objPatterns) {
            MatchResult m = objPattern.find(html, 0);
            if (m == null) continue;
            String objBody = m.getGroupValues().get(1);
            for (MatchResult kvm : SequencesKt.asIterable(kv.findAll(objBody, 0))) {
                // Upper-cased with Locale.ROOT to match the upper-cased codes that splitSportKey
                // produces for lookups.
                String channelName = kvm.getGroupValues().get(1).toUpperCase(Locale.ROOT);
                String url = kvm.getGroupValues().get(2);
                if (StringsKt.contains(url, ".m3u8", true) || StringsKt.startsWith(url, "http", false)) {
                    out.put(channelName, url);
                }
            }
        }

        // fallback: scrape any quoted http m3u8 with a recognizable channel name
        Regex fallback = new Regex("['\"]?([A-Za-z0-9_-]{2,16})['\"]?\\s*:\\s*['\"](https?://[^'\"]+\\.m3u8[^'\"]*)['\"]");
        // Scans the whole page, not just the named objects, and only takes URLs containing .m3u8
        // with 2 to 16 character keys. It never overwrites a key already found in a named map.
        for (MatchResult m : SequencesKt.asIterable(fallback.findAll(html, 0))) {
            String key = m.getGroupValues().get(1).toUpperCase(Locale.ROOT);
            String url = m.getGroupValues().get(2);
            if (!out.containsKey(key)) out.put(key, url);
        }

        // MAIN is added only when nothing keyed was found. The patterns are tried in list order
        // and the first one that matches wins through the break.
        if (out.isEmpty()) {
            // last resort: keep the first direct m3u8 as a "MAIN" generic stream
            List<Regex> directPatterns = List.of(
                    new Regex("(?:source|file|src|url)\\s*[:=]\\s*['\"](https?://[^'\"]+\\.m3u8[^'\"]*)['\"]",
                            RegexOption.IGNORE_CASE),
                    new Regex("<source[^>]+src=['\"](https?://[^'\"]+\\.m3u8[^'\"]*)['\"]",
                            RegexOption.IGNORE_CASE),
                    new Regex("['\"](https?://[^\\s\"'<>]+\\.m3u8[^\\s\"'<>]*)['\"]",
                            RegexOption.IGNORE_CASE));
            for (Regex p : directPatterns) {
                MatchResult m = p.find(html, 0);
                if (m != null) { out.put("MAIN", m.getGroupValues().get(1)); break; }
            }
        }
        return out;
    }

    /** Parses nbastreams.json: upper-cased key -> list of stream urls. */
    public static LinkedHashMap<String, List<String>> parseNbaStreams(String json) {
        LinkedHashMap<String, List<String>> out = new LinkedHashMap<>();
        Regex block = new Regex("[\"']?(\\w+)[\"']?\\s*:\\s*\\[(.*?)\\]", RegexOption.DOT_MATCHES_ALL);
        Regex links = new Regex("[\"'](https?://[^\"']+)[\"']");
        for (MatchResult m : SequencesKt.asIterable(block.findAll(json, 0))) {
            String query = m.getGroupValues().get(1).toUpperCase(Locale.ROOT);
            List<String> urls = SequencesKt.toList(SequencesKt.map(links.findAll(m.getGroupValues().get(2), 0),
                    r -> r.getGroupValues().get(1)));
            // Keys whose list holds no quoted http URL are dropped, so every stored list has at
            // least one entry. A repeated key keeps its last list.
            if (!urls.isEmpty()) out.put(query, urls);
        }
        return out;
    }

    // ------------------------------------------------------------------ fetching / refresh

    /**
     * Rebuilds the stream maps from the live sources. Cheap to call often:
     * it only actually refetches once every ten minutes.
     */
    public static void refresh(StreamResolver resolver) {
        long now = System.currentTimeMillis();
        // 600000 ms is ten minutes. The stamp is only written at the end of a refresh, so a
        // refresh whose fetches all failed still holds off the next attempt for ten minutes.
        if (now - resolver.lastRefreshMillis <= 600000L) return;

        // ---- channel-map pages, fetched in parallel ----
        ConcurrentHashMap<String, Map<String, String>> freshSportStreams = new ConcurrentHashMap<>();
        // Collects both the channel-map and the event-page tasks, so they all run in one parallel
        // batch below.
        List<Function0<Unit>> tasks = new ArrayList<>();

        // The CHANNEL_PAGES key becomes the sport name that getMasterUrl looks up in step 1.
        for (var entry : StreamConfig.CHANNEL_PAGES.entrySet()) {
            String pageUrl = entry.getValue();
            String key = entry.getKey();
            tasks.add(() -> {
                // fetchText returns null on any failure, so a page that fails is simply absent
                // from the new map.
                String html = resolver.fetchText(StreamConfig.site() + pageUrl);
                if (html != null) {
                    LinkedHashMap<String, String> m = parseChannelMap(html);
                    // Empty parses are not stored, so a sport with no channels found drops out of
                    // sportStreams after the swap.
                    if (!m.isEmpty()) freshSportStreams.put(key, m);
                }
                return Unit.INSTANCE;
            });
        }

        // ---- event pages linked from the home page, plus the known slugs ----
        ConcurrentHashMap<String, Map<String, String>> eventStreams = new ConcurrentHashMap<>();
        String home;
        // Fetched on the calling thread before any task runs, because its links decide which event
        // pages get tasks.
        try {
            home = resolver.fetchText(StreamConfig.site() + "/");
        } catch (Throwable t) {
            home = null;
        }
        // A LinkedHashSet merges duplicate links and known slugs while keeping discovery order.
        Set<String> pages = new LinkedHashSet<>();
        if (home != null) {
            for (MatchResult hm : SequencesKt.asIterable(HREF_PATTERN.findAll(home, 0))) {
                // Strips one leading slash and any query string; for example "/nba/game.html?x=1"
                // becomes "nba/game.html".
                String rel = StringsKt.removePrefix(hm.getGroupValues().get(1), "/");
                int q = StringsKt.indexOf((CharSequence) rel, '?', 0, false);
                if (q >= 0) rel = rel.substring(0, q);
                if (StringsKt.endsWith(rel, ".html", true) && !StringsKt.isBlank(rel)) {
                    pages.add(rel);
                }
            }
        }

        // Known event slugs.
        for (String slug : StreamConfig.NBA_SLUGS) {
            // Slugs get the same ".html" form as scraped links so a slug already linked from the
            // home page is not fetched twice.
            pages.add(slug + ".html");
        }
        for (String page : pages) {
            tasks.add(() -> {
                String html = resolver.fetchText(StreamConfig.site() + "/" + page);
                if (html != null) {
                    LinkedHashMap<String, String> m = parseChannelMap(html);
                    // Event maps are keyed by page name without ".html", for example
                    // "lakers-celtics.html" becomes "lakers-celtics".
                    if (!m.isEmpty()) eventStreams.put(StringsKt.removeSuffix(page, ".html"), m);
                }
                return Unit.INSTANCE;
            });
        }

        if (!tasks.isEmpty()) {
            List<Future<?>> futures = new ArrayList<>();
            // Each Function0 is wrapped in a lambda so the executor can run it; all tasks are
            // submitted before any is awaited.
            for (Function0<Unit> t : tasks) futures.add(resolver.executor.submit(() -> t.invoke()));
            for (Future<?> f : futures) {
                try {
                    // Blocks until each task finishes. Any exception is swallowed so one failed
                    // page cannot stop the rest, and the only time limit is whatever the client
                    // imposes.
                    f.get();
                } catch (Throwable ignored) {
                }
            }
        }
        // Event maps join the sport maps; an event name equal to a CHANNEL_PAGES key replaces that
        // sport's map.
        freshSportStreams.putAll(eventStreams);

        // ---- nbastreams.json ----
        Map<String, List<String>> freshNbaStreams;
        try {
            // Runs after the parallel batch on the calling thread. An IOException here leaves the
            // NBA map empty instead of aborting the refresh.
            freshNbaStreams = resolver.fetchNbaStreams();
        } catch (Throwable t) {
            freshNbaStreams = MapsKt.emptyMap();
        }

        // clear and putAll run under the same lock getMasterUrl uses, so a reader never sees a
        // half-filled map. The two maps are swapped under separate locks, so a reader can briefly
        // see new sport maps with old NBA lists.
        synchronized (resolver.sportStreams) {
            resolver.sportStreams.clear();
            resolver.sportStreams.putAll(freshSportStreams);
        }
        synchronized (resolver.nbaStreams) {
            resolver.nbaStreams.clear();
            resolver.nbaStreams.putAll(freshNbaStreams);
        }
        // Stamped after all fetching, so the ten-minute window counts from when this refresh
        // finished.
        resolver.lastRefreshMillis = System.currentTimeMillis();
        String resolverSportStreamsKeys;
        synchronized (resolver.sportStreams) {
            resolverSportStreamsKeys = resolver.sportStreams.entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue().size())
                    .collect(Collectors.joining(", "));
        }
        int sportTotal = 0;
        // Sums channels over every sport and event map for the log line below.
        synchronized (resolver.sportStreams) {
            for (Map<String, String> channels : resolver.sportStreams.values()) {
                sportTotal += channels.size();
            }
        }
        Log.i("FocuTV-Resolve", "Resolver.refresh complete | sports["
                + resolverSportStreamsKeys + "] nbaTeams=" + resolver.nbaStreams.size()
                + " total=" + (resolver.nbaStreams.size() + sportTotal));
        // Logged whenever the JSON source yielded no entries on this refresh.
        if (resolver.nbaStreams.isEmpty()) {
            Log.w("FocuTV-Resolve", "Resolver.refresh: NBA stream map EMPTY (was previously populated) — NBA source may have changed");
        }
    }

    /**
     * Sends every StreamConfig.HEADERS entry and returns the body text without checking the HTTP
     * status. It returns null when there is no body or anything throws, and try-with-resources
     * closes the response.
     */
    public String fetchText(String url) {
        Request.Builder b = new Request.Builder().url(url);
        Set<Map.Entry<String, String>> entries = StreamConfig.HEADERS.entrySet();
        for (Map.Entry<String, String> h : entries) b.header(h.getKey(), h.getValue());
        try (Response r = client.newCall(b.build()).execute()) {
            ResponseBody body = r.body();
            return body != null ? body.string() : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Uses the same headers as fetchText, but lets an IOException from the call propagate; refresh
     * catches it. The status code is not checked, so an error page is parsed like any other text.
     */
    public Map<String, List<String>> fetchNbaStreams() throws IOException {
        Request.Builder b = new Request.Builder().url(StreamConfig.site() + "/nbastreams.json");
        for (Map.Entry<String, String> h : StreamConfig.HEADERS.entrySet()) b.header(h.getKey(), h.getValue());
        try (Response r = client.newCall(b.build()).execute()) {
            ResponseBody body = r.body();
            if (body != null) {
                String text = body.string();
                if (text != null) return parseNbaStreams(text);
            }
            return MapsKt.emptyMap();
        }
    }

    // ------------------------------------------------------------------ resolution

    /** "fox:FIGHT" -> ("fox","FIGHT") */
    public static kotlin.Pair<String, String> splitSportKey(String key) {
        // Splits at the first colon only: "Fox:fight" gives ("fox","FIGHT"), "a:b:c" gives
        // ("a","B:C"), and "NBA" with no colon gives ("","NBA").
        int idx = StringsKt.indexOf((CharSequence) key, ':', 0, false);
        if (idx < 0) return new kotlin.Pair<>("", key.toUpperCase(Locale.ROOT));
        String sport = key.substring(0, idx).toLowerCase(Locale.ROOT);
        String chan = key.substring(idx + 1).toUpperCase(Locale.ROOT);
        return new kotlin.Pair<>(sport, chan);
    }

    /**
     * Three-step resolver: key -> master m3u8 URL.
     * Returns null if nothing matched.
     */
    public String getMasterUrl(String key) {
        // Removes a single leading "xyz-" before trimming whitespace, then splits into sport and
        // channel.
        String cleaned = StringsKt.trim(StringsKt.removePrefix(key, "xyz-")).toString();
        kotlin.Pair<String, String> split = splitSportKey(cleaned);
        String sport = split.getFirst();
        String chan = split.getSecond();
        // The channel comes first, then its TEAM_ALIASES entry, and distinct keeps that order. For
        // example "LA" gives [LA, LAR, LAC, LAD, LAK]. Aliases are one level deep: "LAR" gives
        // only [LAR, LA].
        List<String> aliases = new ArrayList<>();
        aliases.add(chan);
        List<String> teamAliases = TEAM_ALIASES.get(chan);
        aliases.addAll(teamAliases == null ? CollectionsKt.emptyList() : teamAliases);
        aliases = CollectionsKt.distinct(aliases);
        String sportNamesGroupedByProvider;
        synchronized (sportStreams) {
            sportNamesGroupedByProvider = new ArrayList<>(sportStreams.keySet()).toString();
        }
        Log.d("FocuTV-Resolve", "Resolver.getMasterUrl key='"
                + key + "' sport='" + sport + "' chan='" + chan + "' aliases="
                + aliases + " sportMaps=" + sportNamesGroupedByProvider + " nbaTeams=" + nbaStreams.size());
        // 1. the sport's own channel map
        if (sport.length() > 0) {
            synchronized (sportStreams) {
                Map<String, String> channels = sportStreams.get(sport);
                if (channels != null) {
                    for (String alias : aliases) {
                        String url = channels.get(alias);
                        if (url != null) {
                            Log.d("FocuTV-Resolve", "Resolver.getMasterUrl HIT (namespaced sport="
                                    + sport + ", alias=" + alias + ") key='" + key + "'");
                            return url;
                        }
                    }
                }
            }
        }
        // 2. NBA stream lists (per-alias value list)
        synchronized (nbaStreams) {
            // Takes the first URL of the first alias, in alias order, that has a list.
            for (String alias : aliases) {
                List<String> urls = nbaStreams.get(alias);
                if (urls != null) {
                    String first = CollectionsKt.firstOrNull(urls);
                    if (first != null) {
                        Log.d("FocuTV-Resolve", "Resolver.getMasterUrl HIT (nba, alias="
                                + alias + ") chan='" + chan + "'");
                        return first;
                    }
                }
            }
        }
        // 3. search every sport map for any alias
        synchronized (sportStreams) {
            // Sport maps are visited in insertion order with aliases inside each map. So an alias
            // found in an earlier map wins over the original code found in a later map.
            for (var entry : sportStreams.entrySet()) {
                String sn = entry.getKey();
                Map<String, String> ch = entry.getValue();
                for (String alias : aliases) {
                    String url = ch.get(alias);
                    if (url != null) {
                        Log.d("FocuTV-Resolve", "Resolver.getMasterUrl HIT (any-sport="
                                + sn + ", alias=" + alias + ") chan='" + chan + "'");
                        return url;
                    }
                }
            }
        }
        // Nothing is fetched on a miss; the caller gets null until a later refresh adds the
        // channel.
        Log.w("FocuTV-Resolve", "Resolver.getMasterUrl cache MISS for key='"
                + key + "' chan='" + chan + "' (no on-demand crawl in hot path)");
        return null;
    }

    /**
     * Captures any quoted href ending in ".html", case-insensitive, from the home page. refresh
     * turns each capture into a page path.
     */
    public static final Regex HREF_PATTERN = new Regex("href=[\"']([^\"']+\\.html)[\"']", RegexOption.IGNORE_CASE);
}
