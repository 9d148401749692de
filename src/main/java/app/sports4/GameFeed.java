/*
 * Builds a JSON summary of today's games across nine leagues by querying a sports site API
 * scoreboard for each league, and separately lists the highlight videos of a single event.
 * getLiveSummary runs one fetchScoreboard call per league on a six-thread pool, waits for each
 * result, and caches the assembled text for thirty seconds in cachedJson and lastFetchMillis.
 * fetchScoreboard turns each event into a game object with home and away sides, a logo,
 * broadcasts, highlights and a streams array. A team's stream comes from the StreamResolver, or
 * else from a channel match found through SlingGameFinder's league and event caches. Every HTTP
 * read goes through fetchJson, which returns null on any failure, so missing data becomes empty
 * lists instead of errors.
 */
package app.sports4;

import android.util.Log;


import app.proxy.NamedThreadFactory;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds game listings from the ESPN scoreboards and attaches stream information for each team.
 */
public final class GameFeed {

    /**
     * Wall-clock time, in milliseconds, taken when the cached summary's build started. It is read
     * and written without a lock; volatile makes each write visible to other threads.
     */
    public volatile long lastFetchMillis;

    /**
     * The last summary built by getLiveSummary. It stays null until the first build finishes
     * without throwing.
     */
    public volatile String cachedJson;

    /**
     * Refreshed at the start of each summary rebuild and asked for a master URL for each team in
     * fetchScoreboard.
     */
    public final StreamResolver session;

    /**
     * May be null, which turns the channel lookup off. Its leagueCache, resolved and eventCache
     * maps are read and filled directly by fetchScoreboard.
     */
    public final SlingGameFinder finder;

    /**
     * Built from the caller's client with its own timeouts, and used by every fetchJson request.
     */
    public final OkHttpClient client;

    /**
     * Runs the scoreboard task of each league during a summary rebuild, at most six at a time.
     */
    public final ExecutorService executor;

    /**
     * Added to every request built in fetchJson.
     */
    public final Map<String, String> headers;

    /**
     * Maps each short league code to the path segment placed after /apis/site/v2/sports/ in
     * scoreboard and summary URLs.
     */
    public final Map<String, String> sportPaths;

    /**
     * Sets the order in which tasks are submitted and awaited, and the contents of the summary's
     * "sports" array.
     */
    public final List<String> sports;

    /**
     * Leagues whose team logo is first built from the team abbreviation, before any logo field in
     * the scoreboard data is tried.
     */
    public final Set<String> slingSports;

    /**
     * How long, in milliseconds, a cached summary is served before it is rebuilt.
     */
    public final long cacheTtlMs;

    /** ESPN's site API: the setting focustv.espn.url (the tests point it at a stand-in), else ESPN. */
    public static String espnUrl() {
        return System.getProperty("focustv.espn.url", "https://site.api.espn.com");
    }

    public GameFeed(OkHttpClient client, StreamResolver session, SlingGameFinder finder) {
        this.session = session;
        this.finder = finder;
        // newBuilder starts from the caller's client settings, so only the four timeouts below
        // differ on the client built here.
        OkHttpClient.Builder builder = client.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(5L, timeUnit);
        builder.readTimeout(6L, timeUnit);
        builder.writeTimeout(5L, timeUnit);
        // The call timeout bounds the whole request, from connecting through reading the body, at
        // eight seconds. This is tighter than the sum of the connect and read limits.
        builder.callTimeout(8L, timeUnit);
        this.client = new OkHttpClient(builder);
        // Six threads let up to six of the nine league scoreboards download at once. The remaining
        // tasks wait in the pool's queue.
        this.executor = Executors.newFixedThreadPool(6, new NamedThreadFactory(1));
        this.headers = MapsKt.mapOf(new Pair("User-Agent", "python-requests/2.31.0"), new Pair("Accept", "application/json, text/plain, */*"), new Pair("Accept-Language", "en-US,en;q=0.9"));
        this.sportPaths = MapsKt.mapOf(new Pair("nfl", "football/nfl"), new Pair("ncaaf", "football/college-football"), new Pair("nba", "basketball/nba"), new Pair("ncaab", "basketball/mens-college-basketball"), new Pair("wnba", "basketball/wnba"), new Pair("mlb", "baseball/mlb"), new Pair("nhl", "hockey/nhl"), new Pair("epl", "soccer/eng.1"), new Pair("mls", "soccer/usa.1"));
        this.sports = CollectionsKt.listOf(new String[]{"nfl", "mlb", "nba", "wnba", "nhl", "ncaaf", "ncaab", "epl", "mls"});
        this.slingSports = SetsKt.setOf(new String[]{"nfl", "nba", "wnba", "mlb", "nhl"});
        this.cacheTtlMs = 30000L;
    }

    /**
     * Returns the cached summary while it is less than cacheTtlMs old. Otherwise it refreshes the
     * session, submits one scoreboard task per league and waits for each in list order. It then
     * writes one entry per league under by_sport, plus the list of sports and live_total. A league
     * whose task fails or times out still gets an entry, with zero live games and an empty games
     * array.
     */
    public final String getLiveSummary() {
        try {
            // Default result used when a league has no path, its task fails, or its task times
            // out.
            List empty = EmptyList.INSTANCE;
            int liveTotal = 0;
            Integer zero = 0;
            // Taken before any fetch starts, so the freshness window counts from the start of the
            // build. A build starting at 1000 ms and taking 5000 ms stays fresh until 31000 ms.
            long currentTimeMillis = System.currentTimeMillis();
            String cached = this.cachedJson;
            // Serve the cached summary while it is still fresh
            if (cached != null && currentTimeMillis - this.lastFetchMillis < this.cacheTtlMs) {
                return cached;
            }
            // Runs on the calling thread before any task is submitted, so every scoreboard task
            // reads the session after this refresh.
            StreamResolver.refresh(this.session);
            // collectionSizeOrDefault returns the list's size here, so the list is presized to one
            // slot per league.
            ArrayList<Pair> pending = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.sports, 10));
            for (String sport : this.sports) {
                String path = this.sportPaths.get(sport);
                Pair task;
                if (path == null) {
                    // A league without a path keeps its place in the list with a null future, and
                    // ends up with zero games.
                    task = new Pair(sport, null);
                } else {
                    // Each task returns a Pair of the number of games in progress and the full
                    // game list. This lets the counting run on the pool thread.
                    Future future = this.executor.submit(() -> {
                        List games = fetchScoreboard(sport, path);
                        int liveCount = 0;
                        for (Object game : games) {
                            if ("in".equals(((JSONObject) game).optString("state"))) {
                                liveCount++;
                            }
                        }
                        return new Pair(liveCount, games);
                    });
                    task = new Pair(sport, future);
                }
                pending.add(task);
            }
            JSONObject bySport = new JSONObject();
            int size = pending.size();
            int index = 0;
            // Results are awaited one after another. A wait starts only after the previous one
            // ends, and each is capped at six seconds from when it begins.
            while (index < size) {
                Pair task = pending.get(index);
                index++;
                String sport = (String) task.getFirst();
                Future future = (Future) task.getSecond();
                Pair result;
                try {
                    // A timeout, an interrupt or an exception thrown inside the task all end in
                    // the zero-and-empty default. A future that times out is not cancelled, so its
                    // task may still finish in the background.
                    if (future == null || (result = (Pair) future.get(6L, TimeUnit.SECONDS)) == null) {
                        result = new Pair(zero, empty);
                    }
                } catch (Exception e) {
                    result = new Pair(zero, empty);
                }
                int liveCount = ((Number) result.getFirst()).intValue();
                List games = (List) result.getSecond();
                JSONObject sportSummary = new JSONObject();
                // Always true for every league written here, including leagues whose fetch failed.
                sportSummary.put("supported", true);
                sportSummary.put("live_count", liveCount);
                sportSummary.put("games", new JSONArray(games));
                bySport.put(sport, sportSummary);
                // live_total adds up only the games counted as live.
                // live_count counts only games whose state is exactly "in", compared
                // case-sensitively against the raw ESPN value.
                liveTotal += liveCount;
            }
            // Built only after every league has been handled. An exception before this point
            // leaves the previous cache and timestamp untouched.
            JSONObject summary = new JSONObject();
            summary.put("sports", new JSONArray(this.sports));
            summary.put("live_total", liveTotal);
            summary.put("by_sport", bySport);
            String json = summary.toString();
            // The cache and the timestamp are two separate volatile writes. A reader can briefly
            // see the new text paired with the old time.
            this.cachedJson = json;
            this.lastFetchMillis = currentTimeMillis;
            return json;
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, even a checked one, without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the summary of one event and returns its videos as a JSON string. The output holds the
     * league as given, the event id, a count, and one object per non-null video entry. Video
     * entries without a playable URL are kept too, unlike the per-game highlights in
     * fetchScoreboard. The event id is appended to the query unencoded.
     */
    public final String fetchHighlights(String eventId, String league) {
        try {
            // Matching ignores case: "NBA" and "nba" both pick the basketball path. The original
            // text is still echoed back in the "league" field.
            String lowerCase = league.toLowerCase(Locale.ROOT);
            String path = this.sportPaths.get(lowerCase);
            if (path == null) {
                // Any league code not in sportPaths is sent to the nfl path instead of failing.
                String fallbackPath = this.sportPaths.get("nfl");
                Objects.requireNonNull(fallbackPath);
                path = fallbackPath;
            }
            JSONObject summary = fetchJson(espnUrl() + "/apis/site/v2/sports/" + path + "/summary?event=" + eventId);
            JSONArray videos;
            // A failed request or a summary without "videos" gives an empty array, so the result
            // reports a count of 0.
            if (summary == null || (videos = summary.optJSONArray("videos")) == null) {
                videos = new JSONArray();
            }
            JSONArray highlights = new JSONArray();
            int length = videos.length();
            for (int i = 0; i < length; i++) {
                JSONObject video = videos.optJSONObject(i);
                if (video != null) {
                    JSONObject links = video.optJSONObject("links");
                    if (links == null) {
                        links = new JSONObject();
                    }
                    JSONObject mobile = links.optJSONObject("mobile");
                    JSONObject mobileSource;
                    String videoUrl;
                    // The mobile source href is preferred, and links.source.href is the fallback
                    // when the mobile source object is absent.
                    if (mobile == null || (mobileSource = mobile.optJSONObject("source")) == null
                            || (videoUrl = mobileSource.optString("href")) == null) {
                        JSONObject source = links.optJSONObject("source");
                        if (source != null) {
                            videoUrl = source.optString("href");
                            if (videoUrl == null || StringsKt.isBlank(videoUrl)) {
                                videoUrl = null;
                            }
                        } else {
                            videoUrl = null;
                        }
                    }
                    // The web link is taken from web.self first and then from web.href. Each
                    // candidate is discarded when blank.
                    JSONObject web = links.optJSONObject("web");
                    String webUrl = null;
                    if (web != null) {
                        webUrl = web.optString("self");
                        if (StringsKt.isBlank(webUrl)) {
                            webUrl = null;
                        }
                    }
                    if (webUrl == null) {
                        JSONObject webFallback = links.optJSONObject("web");
                        if (webFallback == null || (webUrl = webFallback.optString("href")) == null || StringsKt.isBlank(webUrl)) {
                            webUrl = null;
                        }
                    }
                    JSONObject highlight = new JSONObject();
                    String id = video.optString("id");
                    // Blank strings are turned into null. JSONObject.put with a null value removes
                    // the key, so blank fields are left out of the highlight instead of being
                    // written as empty text.
                    if (StringsKt.isBlank(id)) {
                        id = null;
                    }
                    highlight.put("id", id);
                    String headline = video.optString("headline");
                    if (StringsKt.isBlank(headline)) {
                        headline = null;
                    }
                    highlight.put("headline", headline);
                    String description = video.optString("description");
                    if (StringsKt.isBlank(description)) {
                        description = null;
                    }
                    highlight.put("description", description);
                    // A missing or non-numeric duration is written as 0.
                    highlight.put("duration", video.optInt("duration", 0));
                    String published = video.optString("originalPublishDate");
                    if (StringsKt.isBlank(published)) {
                        published = null;
                    }
                    highlight.put("published", published);
                    String thumbnail = video.optString("thumbnail");
                    if (StringsKt.isBlank(thumbnail)) {
                        thumbnail = null;
                    }
                    highlight.put("thumbnail", thumbnail);
                    if (videoUrl == null || StringsKt.isBlank(videoUrl)) {
                        videoUrl = null;
                    }
                    highlight.put("video", videoUrl);
                    if (webUrl == null || StringsKt.isBlank(webUrl)) {
                        webUrl = null;
                    }
                    highlight.put("web_url", webUrl);
                    highlights.put(highlight);
                }
            }
            JSONObject result = new JSONObject();
            result.put("league", league);
            result.put("event_id", eventId);
            // Counts every non-null video object, including those whose video and web_url were
            // both left out.
            result.put("count", highlights.length());
            result.put("highlights", highlights);
            return result.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Downloads one league's scoreboard and returns one game JSONObject per usable event. Events
     * missing a status, a status type, a competition or a competitor list are skipped. So are
     * events from an earlier local day that are not in progress. Each game carries the sides,
     * broadcast names, highlights with a URL, and one stream entry per known team abbreviation.
     * Any exception escapes through sneakyThrow. Failed HTTP reads do not throw; they only shorten
     * or empty the list.
     */
    public final List fetchScoreboard(String sport, String path) {
        try {
            Calendar now = Calendar.getInstance();
            // The dates parameter is today's date in the device's default time zone, formatted as
            // yyyyMMdd.
            DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            dayFormat.setTimeZone(TimeZone.getDefault());
            JSONObject scoreboard = fetchJson(espnUrl() + "/apis/site/v2/sports/" + path + "/scoreboard?dates="
                    + dayFormat.format(now.getTime()));
            JSONArray events = scoreboard != null ? scoreboard.optJSONArray("events") : null;
            // Nothing listed for today: fall back to the default scoreboard
            if (events == null || events.length() == 0) {
                JSONObject defaultScoreboard = fetchJson(espnUrl() + "/apis/site/v2/sports/" + path + "/scoreboard");
                events = defaultScoreboard != null ? defaultScoreboard.optJSONArray("events") : null;
            }
            // Both the dated and the undated request failed or lacked "events". The league then
            // contributes no games.
            if (events == null) {
                return EmptyList.INSTANCE;
            }
            ArrayList<JSONObject> games = new ArrayList<>();
            // Local day number, used to drop earlier days' games that are not in progress
            long today = (now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis())) / 86400000L;
            int eventCount = events.length();
            for (int i = 0; i < eventCount; i++) {
                JSONObject event = events.optJSONObject(i);
                if (event == null) {
                    continue;
                }
                JSONObject status = event.optJSONObject("status");
                if (status == null) {
                    continue;
                }
                JSONObject statusType = status.optJSONObject("type");
                if (statusType == null) {
                    continue;
                }
                String eventDate = event.optString("date");
                Long eventDay = null;
                if (eventDate != null && !StringsKt.isBlank(eventDate)) {
                    try {
                        // SimpleDateFormat's Z letter expects an offset such as +0000, so a
                        // trailing Z is rewritten into that form. Every Z in the text is replaced,
                        // not only the last one.
                        String normalizedDate = StringsKt.replace(eventDate, "Z", "+0000", false);
                        // Patterns run from most to least specific. A timestamp without seconds
                        // fails the first and parses with the second.
                        Iterator patterns = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ", "yyyy-MM-dd"}).iterator();
                        Date parsed = null;
                        // the first pattern that parses wins
                        while (patterns.hasNext()) {
                            String pattern = (String) patterns.next();
                            try {
                                // parse(String) reads from the start of the text and throws
                                // ParseException when nothing matches. That exception moves the
                                // loop on to the next pattern.
                                parsed = new SimpleDateFormat(pattern, Locale.US).parse(normalizedDate);
                                if (parsed != null) {
                                    break;
                                }
                            } catch (Exception e) {
                                // try the next pattern
                            }
                        }
                        if (parsed != null) {
                            Calendar eventCalendar = Calendar.getInstance();
                            eventCalendar.setTime(parsed);
                            // Uses the same offset-and-divide formula as today, so both day
                            // numbers refer to the same default zone.
                            eventDay = (eventCalendar.getTimeInMillis() + eventCalendar.getTimeZone()
                                    .getOffset(eventCalendar.getTimeInMillis())) / 86400000L;
                        }
                    } catch (Exception e) {
                        eventDay = null;
                    }
                }
                // The state is lowercased here only for this check. The game object itself stores
                // the raw value.
                String state = statusType.optString("state", "").toLowerCase(Locale.ROOT);
                // An event from local day 9, seen on day 10 with state "post", is dropped. A game
                // still "in" progress from an earlier day is kept, and so is a game whose date is
                // missing or unparseable.
                if (eventDay != null && eventDay < today && !state.equals("in")) {
                    continue;
                }
                JSONArray competitions = event.optJSONArray("competitions");
                if (competitions == null) {
                    continue;
                }
                // Only the first competition of an event supplies teams, broadcasts, venue and
                // videos.
                JSONObject competition = competitions.optJSONObject(0);
                if (competition == null) {
                    continue;
                }
                JSONArray competitors = competition.optJSONArray("competitors");
                if (competitors == null) {
                    continue;
                }
                JSONObject home = null;
                JSONObject away = null;
                int competitorCount = competitors.length();
                for (int j = 0; j < competitorCount; j++) {
                    JSONObject competitor = competitors.optJSONObject(j);
                    if (competitor == null) {
                        continue;
                    }
                    JSONObject team = competitor.optJSONObject("team");
                    if (team == null) {
                        team = new JSONObject();
                    }
                    JSONArray records = competitor.optJSONArray("records");
                    JSONObject firstRecord;
                    String record;
                    // The team record is the summary of the first record entry. It becomes null
                    // when any step is missing or the text is blank.
                    if (records == null || (firstRecord = records.optJSONObject(0)) == null
                            || (record = firstRecord.optString("summary")) == null || StringsKt.isBlank(record)) {
                        record = null;
                    }
                    String abbr = team.optString("abbreviation");
                    if (StringsKt.isBlank(abbr)) {
                        abbr = null;
                    }
                    JSONObject side = new JSONObject();
                    side.put("abbr", abbr);
                    // The display name is preferred; the plain name is the fallback when the
                    // display name is blank.
                    String name = team.optString("displayName");
                    if (StringsKt.isBlank(name)) {
                        name = team.optString("name");
                        if (StringsKt.isBlank(name)) {
                            name = null;
                        }
                    }
                    side.put("name", name);
                    String shortName = team.optString("shortDisplayName");
                    if (StringsKt.isBlank(shortName)) {
                        shortName = null;
                    }
                    side.put("short", shortName);
                    String logo;
                    // Tries each logo source in turn and stops at the first usable URL. The order
                    // is: a CDN path built from the league and the lowercased abbreviation (only
                    // for slingSports), the team's "logo" string, logos[0].href, logos[0].logo,
                    // and the href of a "logo" object. Every candidate from the scoreboard data is
                    // rejected when blank or when it contains "/scoreboard/".
                    logoSearch:
                    {
                        if (this.slingSports.contains(sport) && abbr != null) {
                            String logoLeague;
                            // Each member of slingSports has its own case, so the default branch
                            // is reached only for a league outside that set.
                            switch (sport) {
                                case "mlb":
                                    logoLeague = "mlb";
                                    break;
                                case "nba":
                                    logoLeague = "nba";
                                    break;
                                case "nfl":
                                    logoLeague = "nfl";
                                    break;
                                case "nhl":
                                    logoLeague = "nhl";
                                    break;
                                case "wnba":
                                    logoLeague = "wnba";
                                    break;
                                default:
                                    logoLeague = null;
                                    break;
                            }
                            if (logoLeague == null) {
                                logo = null;
                            } else {
                                // For sport "nba" and abbreviation "BOS", this builds the path
                                // nba/500/bos.png under the team logo folder.
                                logo = "https://a.espncdn.com/i/teamlogos/" + logoLeague + "/500/" + abbr.toLowerCase(Locale.ROOT) + ".png";
                            }
                            if (logo != null) {
                                break logoSearch;
                            }
                        }
                        // scoreboard-sized logos are skipped
                        logo = team.optString("logo");
                        if (StringsKt.isBlank(logo)) {
                            logo = null;
                        }
                        if (logo != null) {
                            if (StringsKt.contains(logo, "/scoreboard/", false)) {
                                logo = null;
                            }
                            if (logo != null) {
                                break logoSearch;
                            }
                        }
                        JSONArray logos = team.optJSONArray("logos");
                        if (logos != null) {
                            JSONObject firstLogo = logos.optJSONObject(0);
                            if (firstLogo != null) {
                                logo = firstLogo.optString("href");
                                if (StringsKt.isBlank(logo)) {
                                    logo = null;
                                }
                                if (logo != null) {
                                    if (StringsKt.contains(logo, "/scoreboard/", false)) {
                                        logo = null;
                                    }
                                    if (logo != null) {
                                        break logoSearch;
                                    }
                                }
                                logo = firstLogo.optString("logo");
                                if (StringsKt.isBlank(logo)) {
                                    logo = null;
                                }
                                if (logo != null) {
                                    if (StringsKt.contains(logo, "/scoreboard/", false)) {
                                        logo = null;
                                    }
                                    if (logo != null) {
                                        break logoSearch;
                                    }
                                }
                            }
                        }
                        // Last candidate. When there is no logo object, logo ends as null, and the
                        // put below then leaves the key out.
                        JSONObject logoObject = team.optJSONObject("logo");
                        if (logoObject != null) {
                            logo = logoObject.optString("href");
                            if (logo != null) {
                                if (StringsKt.isBlank(logo)) {
                                    logo = null;
                                }
                                if (logo != null && StringsKt.contains(logo, "/scoreboard/", false)) {
                                    logo = null;
                                }
                            }
                        } else {
                            logo = null;
                        }
                    }
                    side.put("logo", logo);
                    side.put("score", null);
                    // Blank home_away values are left out of the side, like the other null fields.
                    String homeAway = competitor.optString("homeAway");
                    if (StringsKt.isBlank(homeAway)) {
                        homeAway = null;
                    }
                    side.put("home_away", homeAway);
                    side.put("winner", null);
                    side.put("record", record);
                    String homeAwayValue = competitor.optString("homeAway");
                    // A competitor that is neither "home" nor "away" is built but dropped. If two
                    // competitors share a role, the later one replaces the earlier.
                    if ("home".equals(homeAwayValue)) {
                        home = side;
                    } else if ("away".equals(homeAwayValue)) {
                        away = side;
                    }
                }
                String homeAbbr;
                // A blank abbreviation was never stored in the side, so optString returns "" here,
                // and that becomes null.
                if (home == null || (homeAbbr = home.optString("abbr")) == null || StringsKt.isBlank(homeAbbr)) {
                    homeAbbr = null;
                }
                String awayAbbr;
                if (away == null || (awayAbbr = away.optString("abbr")) == null || StringsKt.isBlank(awayAbbr)) {
                    awayAbbr = null;
                }
                String startText = event.optString("date");
                String dateKey;
                if (startText != null && !StringsKt.isBlank(startText)) {
                    try {
                        String normalizedStart = StringsKt.replace(startText, "Z", "+0000", false);
                        // The seconds pattern is tried first, then the minute pattern. If the value fails to parse and
                        // is not all digits, dateKey stays empty, and the Sling lookup below is
                        // skipped for this game.
                        Date startDate;
                        try {
                            startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(normalizedStart);
                        } catch (Exception secondsFailure) {
                            startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US).parse(normalizedStart);
                        }
                        if (startDate == null) {
                            dateKey = "";
                        } else {
                            // Formats in the default time zone. An event at 01:00 UTC, seen five
                            // hours behind UTC, therefore gets the previous day's key.
                            dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(startDate);
                        }
                    } catch (Exception e) {
                        // an all-digit value is taken as yyyyMMdd
                        dateKey = "";
                        if (startText.length() >= 8) {
                            boolean allDigits = true;
                            for (int k = 0; k < startText.length(); k++) {
                                if (!Character.isDigit(startText.charAt(k))) {
                                    allDigits = false;
                                    break;
                                }
                            }
                            if (allDigits) {
                                dateKey = StringsKt.take(startText, 8);
                            }
                        }
                    }
                } else {
                    dateKey = "";
                }
                Pair slingMatch = null;
                // The channel lookup needs both abbreviations, a finder and a non-blank date key.
                // If any of these is missing, slingMatch stays null.
                if (homeAbbr != null && awayAbbr != null) {
                    SlingGameFinder gameFinder = this.finder;
                    if (gameFinder != null && !StringsKt.isBlank(dateKey) && !StringsKt.isBlank(homeAbbr) && !StringsKt.isBlank(awayAbbr)) {
                        Map leagues = gameFinder.leagueCache;
                        // The league map is loaded once and then reused. It is stored only when at
                        // least one league matched, so an empty or failed load is tried again for
                        // the next game.
                        if (leagues == null) {
                            String leaguesJson = gameFinder.fetch(gameFinder.leaguesUrl());
                            LinkedHashMap parsedLeagues = new LinkedHashMap<>();
                            if (leaguesJson != null && !StringsKt.isBlank(leaguesJson)) {
                                Object leaguesResult;
                                try {
                                    JSONObject result = new JSONObject(leaguesJson).optJSONObject("result");
                                    leaguesResult = result != null ? result.optJSONArray("leagues") : null;
                                } catch (Throwable t) {
                                    leaguesResult = ResultKt.createFailure(t);
                                }
                                // Mirrors a runCatching block: a JSON parse failure is recorded as
                                // Result.Failure and then treated as "no leagues".
                                if (leaguesResult instanceof Result.Failure) {
                                    leaguesResult = null;
                                }
                                JSONArray leagueArray = (JSONArray) leaguesResult;
                                if (leagueArray != null) {
                                    int leagueCount = leagueArray.length();
                                    for (int k = 0; k < leagueCount; k++) {
                                        JSONObject leagueInfo = leagueArray.optJSONObject(k);
                                        if (leagueInfo == null) {
                                            continue;
                                        }
                                        String parsedId = leagueInfo.optString("league_id");
                                        if (StringsKt.isBlank(parsedId)) {
                                            continue;
                                        }
                                        String defaultName = leagueInfo.optString("default_name").toLowerCase(Locale.ROOT);
                                        String fullName = leagueInfo.optString("full_name").toLowerCase(Locale.ROOT);
                                        String leagueShortName = leagueInfo.optString("short_name").toLowerCase(Locale.ROOT);
                                        String nickName = leagueInfo.optString("nick_name").toLowerCase(Locale.ROOT);
                                        String sportsAbbr = leagueInfo.optString("sports_abbreviation").toLowerCase(Locale.ROOT);
                                        // Joins five lowercased name fields into one text, so an
                                        // alias can match any of them by substring.
                                        String searchText = defaultName + " " + fullName + " " + leagueShortName + " " + nickName + " " + sportsAbbr;
                                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) SlingGameFinder.LEAGUE_ALIASES).entrySet()) {
                                            String key = (String) entry.getKey();
                                            List aliases = (List) entry.getValue();
                                            // Alias keys with an empty alias list are skipped and
                                            // never get a league id.
                                            if (aliases != null && aliases.isEmpty()) {
                                                continue;
                                            }
                                            // For every key except "wnba", "wnba" is cut out of
                                            // the text first. This stops a shorter alias that
                                            // occurs inside it from matching a WNBA league under
                                            // another key.
                                            String keyText = key.equals("wnba") ? searchText : StringsKt.replace(searchText, "wnba", "", false);
                                            for (String alias : (List<String>) aliases) {
                                                if (!StringsKt.contains(keyText, alias, false) && !sportsAbbr.equals(alias)) {
                                                    continue;
                                                }
                                                // Stops at the first matching alias for this key. A
                                                // later league that matches the same key overwrites
                                                // the id stored here.
                                                parsedLeagues.put(key, parsedId);
                                                break;
                                            }
                                        }
                                    }
                                    Log.d("DemoApp-Sling", "SlingGameFinder leagues parsed: " + parsedLeagues);
                                }
                            }
                            if (!parsedLeagues.isEmpty()) {
                                gameFinder.leagueCache = parsedLeagues;
                            }
                            leagues = parsedLeagues;
                        }
                        // Keys are tried in lowercase first and then in uppercase.
                        String leagueId = (String) leagues.get(sport.toLowerCase(Locale.ROOT));
                        if (leagueId == null) {
                            leagueId = (String) leagues.get(sport.toUpperCase(Locale.ROOT));
                        }
                        if (leagueId != null) {
                            // Combines league, both abbreviations in uppercase and the day, as in
                            // "nba:BOS:LAL:" followed by the yyyyMMdd key. containsKey is checked
                            // rather than the value, so a stored miss (null) is reused and not
                            // looked up again.
                            String matchKey = sport + ":" + homeAbbr.toUpperCase(Locale.ROOT) + ":" + awayAbbr.toUpperCase(Locale.ROOT) + ":" + dateKey;
                            if (gameFinder.resolved.containsKey(matchKey)) {
                                slingMatch = (Pair) gameFinder.resolved.get(matchKey);
                            } else {
                                ConcurrentHashMap eventCache = gameFinder.eventCache;
                                // Events are cached per league and day, so all games of one league
                                // on one day share a single download.
                                String eventKey = leagueId + ':' + dateKey;
                                Object cachedEvents = eventCache.get(eventKey);
                                if (cachedEvents == null) {
                                    String fetched = gameFinder.fetch(StringsKt.replace(StringsKt.replace(gameFinder.eventUrlTemplate(), "{leagueId}", leagueId, false), "{date}", dateKey, false));
                                    // When two threads fetch the same key at once, putIfAbsent
                                    // keeps the first stored text. The later thread then uses that
                                    // text instead of its own.
                                    cachedEvents = eventCache.putIfAbsent(eventKey, fetched);
                                    if (cachedEvents == null) {
                                        cachedEvents = fetched;
                                    }
                                }
                                String eventsJson = (String) cachedEvents;
                                matchSearch:
                                if (eventsJson != null && !StringsKt.isBlank(eventsJson)) {
                                    Object matchesResult;
                                    try {
                                        JSONObject result = new JSONObject(eventsJson).optJSONObject("result");
                                        matchesResult = result != null ? result.optJSONArray("matches") : null;
                                    } catch (Throwable t) {
                                        matchesResult = ResultKt.createFailure(t);
                                    }
                                    if (matchesResult instanceof Result.Failure) {
                                        matchesResult = null;
                                    }
                                    JSONArray matches = (JSONArray) matchesResult;
                                    if (matches == null) {
                                        break matchSearch;
                                    }
                                    // The order of the teams is ignored. A match is accepted when
                                    // its home or its away abbreviation equals either of this
                                    // game's teams.
                                    Set teams = SetsKt.setOf(new String[]{homeAbbr.toUpperCase(Locale.ROOT), awayAbbr.toUpperCase(Locale.ROOT)});
                                    int matchCount = matches.length();
                                    for (int k = 0; k < matchCount; k++) {
                                        JSONObject match = matches.optJSONObject(k);
                                        if (match == null) {
                                            continue;
                                        }
                                        JSONObject homeTeam = match.optJSONObject("home_team");
                                        String homeTeamAbbr;
                                        String matchHome;
                                        if (homeTeam != null && (homeTeamAbbr = homeTeam.optString("team_abbreviation")) != null) {
                                            matchHome = homeTeamAbbr.toUpperCase(Locale.ROOT);
                                        } else {
                                            matchHome = null;
                                        }
                                        JSONObject awayTeam = match.optJSONObject("away_team");
                                        String awayTeamAbbr;
                                        String matchAway;
                                        if (awayTeam != null && (awayTeamAbbr = awayTeam.optString("team_abbreviation")) != null) {
                                            matchAway = awayTeamAbbr.toUpperCase(Locale.ROOT);
                                        } else {
                                            matchAway = null;
                                        }
                                        if (!CollectionsKt.contains((Iterable) teams, matchHome) && !CollectionsKt.contains((Iterable) teams, matchAway)) {
                                            continue;
                                        }
                                        JSONArray offers = match.optJSONArray("offers");
                                        if (offers == null) {
                                            continue;
                                        }
                                        int offerCount = offers.length();
                                        // Takes the first offer with a non-blank channel_guid in
                                        // the first accepted match. Breaking out of matchSearch
                                        // ends both loops.
                                        for (int m = 0; m < offerCount; m++) {
                                            JSONObject offer = offers.optJSONObject(m);
                                            if (offer == null) {
                                                continue;
                                            }
                                            String channelGuid = offer.optString("channel_guid");
                                            if (StringsKt.isBlank(channelGuid)) {
                                                continue;
                                            }
                                            String qvt = offer.optString("qvt");
                                            if (StringsKt.isBlank(qvt)) {
                                                qvt = null;
                                            }
                                            slingMatch = new Pair(channelGuid, qvt);
                                            break matchSearch;
                                        }
                                    }
                                }
                                // The outcome is remembered under matchKey whether or not a
                                // channel was found.
                                gameFinder.resolved.put(matchKey, slingMatch);
                            }
                        }
                    }
                }
                JSONArray streams = new JSONArray();
                // Holds one entry per non-null abbreviation, home before away. A game with no
                // known teams gets an empty streams array.
                List teamAbbrs = CollectionsKt.listOfNotNull(new String[]{homeAbbr, awayAbbr});
                int teamCount = teamAbbrs.size();
                int teamIndex = 0;
                while (teamIndex < teamCount) {
                    String teamAbbr = (String) teamAbbrs.get(teamIndex);
                    teamIndex++;
                    // The URL stored under the league-qualified key ("nba:BOS") is tried first,
                    // and the bare abbreviation second.
                    String masterUrl = this.session.getMasterUrl(sport + ":" + teamAbbr);
                    if (masterUrl == null) {
                        masterUrl = this.session.getMasterUrl(teamAbbr);
                    }
                    Object channelId;
                    Object qvt;
                    // no resolved stream: use the Sling channel when one matched
                    if (masterUrl == null && slingMatch != null) {
                        channelId = slingMatch.getFirst();
                        qvt = slingMatch.getSecond();
                        Log.d("DemoApp-Sling", "Sling fallback HIT sport=" + sport + " team=" + teamAbbr + " guid=" + (String) channelId);
                    } else {
                        channelId = null;
                        qvt = null;
                    }
                    // nfl games use a per-team embed address carrying the abbreviation. Every
                    // other league uses one page per league.
                    String embedUrl = "nfl".equals(sport)
                            ? StreamConfig.site() + "/nflembed?src=" + teamAbbr
                            : StreamConfig.site() + "/" + sport + ".html";
                    JSONObject stream = new JSONObject();
                    stream.put("team", teamAbbr);
                    if (masterUrl == null) {
                        // "stream" is always present, as an empty string when no URL was found.
                        masterUrl = "";
                    }
                    stream.put("stream", masterUrl);
                    // channel_id and qvt appear only when a channel match supplied them.
                    if (channelId != null) {
                        stream.put("channel_id", channelId);
                    }
                    if (qvt != null) {
                        stream.put("qvt", qvt);
                    }
                    stream.put("embed", embedUrl);
                    streams.put(stream);
                }
                JSONArray broadcastNames = new JSONArray();
                JSONArray broadcasts = competition.optJSONArray("broadcasts");
                if (broadcasts != null) {
                    int broadcastCount = broadcasts.length();
                    for (int k = 0; k < broadcastCount; k++) {
                        JSONObject broadcast = broadcasts.optJSONObject(k);
                        JSONArray names;
                        String broadcastName;
                        if (broadcast != null && (names = broadcast.optJSONArray("names")) != null) {
                            // Only the first name of each broadcast is used, and blank names are
                            // dropped.
                            broadcastName = names.optString(0);
                        } else {
                            broadcastName = null;
                        }
                        if (broadcastName != null && !StringsKt.isBlank(broadcastName)) {
                            broadcastNames.put(broadcastName);
                        }
                    }
                }
                // Videos attached to the competition are preferred over those on the event.
                JSONArray videos = competition.optJSONArray("videos");
                if (videos == null) {
                    videos = event.optJSONArray("videos");
                }
                JSONArray highlights = new JSONArray();
                if (videos != null) {
                    int videoCount = videos.length();
                    for (int k = 0; k < videoCount; k++) {
                        JSONObject video = videos.optJSONObject(k);
                        if (video == null) {
                            continue;
                        }
                        JSONObject links = video.optJSONObject("links");
                        if (links == null) {
                            links = new JSONObject();
                        }
                        JSONObject mobile = links.optJSONObject("mobile");
                        JSONObject mobileSource;
                        String videoUrl;
                        if (mobile == null || (mobileSource = mobile.optJSONObject("source")) == null
                                || (videoUrl = mobileSource.optString("href")) == null) {
                            JSONObject source = links.optJSONObject("source");
                            if (source != null) {
                                videoUrl = source.optString("href");
                                if (videoUrl == null || StringsKt.isBlank(videoUrl)) {
                                    videoUrl = null;
                                }
                            } else {
                                videoUrl = null;
                            }
                        }
                        // Only videos with a URL are listed here. Their text fields are written as
                        // returned, so missing ones appear as empty strings instead of being left
                        // out.
                        if (videoUrl != null && !StringsKt.isBlank(videoUrl)) {
                            JSONObject highlight = new JSONObject();
                            highlight.put("id", video.optString("id"));
                            highlight.put("headline", video.optString("headline"));
                            highlight.put("description", video.optString("description"));
                            highlight.put("duration", video.optInt("duration", 0));
                            highlight.put("thumbnail", video.optString("thumbnail"));
                            highlight.put("video", videoUrl);
                            highlights.put(highlight);
                        }
                    }
                }
                JSONObject statusInfo = event.optJSONObject("status");
                if (statusInfo == null) {
                    statusInfo = new JSONObject();
                }
                JSONObject game = new JSONObject();
                String id = event.optString("id");
                if (StringsKt.isBlank(id)) {
                    id = null;
                }
                game.put("id", id);
                game.put("name", event.optString("name"));
                game.put("short_name", event.optString("shortName"));
                // The raw state is stored. getLiveSummary counts a game as live only when this
                // value is exactly "in".
                game.put("state", statusType.optString("state"));
                game.put("status_detail", statusType.optString("detail"));
                String clock = statusInfo.optString("displayClock");
                if (StringsKt.isBlank(clock)) {
                    clock = null;
                }
                game.put("clock", clock);
                // A missing period is written as 0.
                game.put("period", statusInfo.optInt("period", 0));
                String startDate = event.optString("date");
                if (StringsKt.isBlank(startDate)) {
                    startDate = null;
                }
                game.put("start_date", startDate);
                game.put("broadcast", broadcastNames);
                JSONObject venue = competition.optJSONObject("venue");
                String venueName;
                if (venue == null || (venueName = venue.optString("fullName")) == null || StringsKt.isBlank(venueName)) {
                    venueName = null;
                }
                game.put("venue", venueName);
                // A missing side is null, and put then leaves the key out of the game.
                game.put("home", home);
                game.put("away", away);
                game.put("streams", streams);
                game.put("highlights_count", highlights.length());
                game.put("highlights", highlights);
                games.add(game);
            }
            return games;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends a GET with the shared headers and parses a successful response body as a JSON object.
     * A non-2xx status, a network error, a timeout or an unparseable body all give null, so no
     * exception escapes.
     */
    public final JSONObject fetchJson(String url) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        for (Map.Entry<String, String> header : this.headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        Request request = new Request(requestBuilder);
        Object result;
        try {
            Response response = this.client.newCall(request).execute();
            try {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    // An absent or empty body becomes "", which JSONObject rejects by throwing.
                    // That throw ends up as a null result.
                    result = new JSONObject(text == null ? "" : text);
                } else {
                    result = null;
                }
            } catch (Throwable t) {
                // close the response and keep the original failure
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            // Reached only on the non-throwing path, which closes the response once.
            response.close();
        } catch (Throwable t) {
            // The failure is recorded instead of thrown, and is turned into null on return.
            result = ResultKt.createFailure(t);
        }
        return (JSONObject) (result instanceof Result.Failure ? null : result);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, this cast is not checked, so any throwable, checked or not, is
        // thrown as is. Callers write throw sneakyThrow(t); the call always throws first, so the
        // returned value is never used.
        throw (T) thrown;
    }
}
