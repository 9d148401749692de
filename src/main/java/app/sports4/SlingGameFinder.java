package app.sports4;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Looks up the Sling channel that carries a game in the game-finder files. {@link GameFeed} parses
 * the files and keeps its results in the caches here, one set per finder.
 */
public final class SlingGameFinder {

    /** Sport key -> words that name its league in the leagues file (lower case). */
    public static final Map<String, List<String>> LEAGUE_ALIASES = Map.of(
            "nfl", List.of("nfl", "national football league"),
            "nba", List.of("nba"),
            "wnba", List.of("wnba"),
            "mlb", List.of("mlb", "major league baseball"),
            "nhl", List.of("nhl", "national hockey league"),
            "ncaaf", List.of("ncaaf", "college football"),
            "ncaab", List.of("ncaab", "college basketball"),
            "epl", List.of("epl", "premier league"),
            "mls", List.of("mls", "major league soccer"));

    public final OkHttpClient client;

    /** The game finder's root is the setting focustv.sling.url (the tests point it at a stand-in), else Sling's. */
    public String leaguesUrl() {
        // The property is read on every call, so changing it affects the next URL built.
        return System.getProperty("focustv.sling.url", "https://www.sling.com") + "/bin/gamefinder/leagues.json";
    }

    public String eventUrlTemplate() {
        // Callers fill the {leagueId} and {date} placeholders.
        return System.getProperty("focustv.sling.url", "https://www.sling.com") + "/bin/gamefinder/matches.{leagueId}.{date}.json";
    }

    /** Sport key -> Sling league id; null until a leagues fetch gave at least one league. */
    public volatile Map<String, String> leagueCache;

    /** "leagueId:yyyyMMdd" -> matches file. */
    public final ConcurrentHashMap<String, String> eventCache = new ConcurrentHashMap<>();

    /** "sport:HOME:AWAY:yyyyMMdd" -> (channel_guid, qvt), or null when no offer was found. */
    public final Map<String, Pair<String, String>> resolved = Collections.synchronizedMap(new HashMap<>());

    public SlingGameFinder(OkHttpClient client) {
        this.client = client;
    }

    /** GETs url; returns the body of a successful response, else an empty string. */
    public String fetch(String url) {
        // try-with-resources closes the response on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A failed status or a missing body gives "", the same result as an empty body.
            return response.isSuccessful() && body != null ? body.string() : "";
        } catch (Throwable t) {
            // Any Throwable gives "" too, so callers cannot tell a failure from an empty file.
            return "";
        }
    }
}
