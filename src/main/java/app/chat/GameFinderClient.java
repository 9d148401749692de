/*
 * Sports-data client that holds a GameFinder API service, an OkHttp client, a concurrent map of
 * events and a timestamped pending load, plus a static mapper from league names or ids to ESPN
 * sport/league paths.
 */
package app.chat;

import com.zalvatia.focustv.data.model.GameFinderLeague;
import com.zalvatia.focustv.data.remote.GameFinderApiService;

import okhttp3.OkHttpClient;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import kotlin.Pair;

/**
 * Client for the GameFinder sports API.
 */
public final class GameFinderClient {

    /**
     * 15 * 60 * 1000 = 900000 ms, a 15-minute lifetime for ordinary cached data.
     */
    public final long cacheTtlMs = 15 * 60 * 1000L;
    /**
     * 2 * 60 * 1000 = 120000 ms, a shorter 2-minute lifetime for live data.
     */
    public final long liveCacheTtlMs = 2 * 60 * 1000L;

    public final GameFinderApiService api;
    /**
     * Concurrent map, so it can be read and written from several threads without outside locking.
     */
    public final ConcurrentHashMap eventsByKey = new ConcurrentHashMap<>();
    /**
     * Despite its name this is an HTTP client with 10-second connect and read timeouts.
     */
    public final OkHttpClient responseCache = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).build();
    /**
     * Pairs a Long with the league list it goes with.
     */
    public Pair<Long, List<GameFinderLeague>> pendingLoad;

    public GameFinderClient(GameFinderApiService api) {
        this.api = api;
    }

    /** Maps a league name or id to its ESPN sport/league path, or null when unknown. */
    public static final String leagueToEspnPath(GameFinderClient client, String league) {
        // Uppercasing with Locale.ROOT makes every check below case-insensitive and independent of
        // the device locale; a null league throws NullPointerException here.
        String upper = league.toUpperCase(Locale.ROOT);

        // Checks run in order and the first match wins, so a name containing MLB or BASEBALL never
        // reaches a later branch.
        if (StringsKt.contains(upper, "MLB", false) ||
                StringsKt.contains(upper, "BASEBALL", false) ||
                upper.equals("GN1CZ62RQT2X0R8")) {
            return "baseball/mlb";
        }
        if (StringsKt.contains(upper, "NFL", false) ||
                upper.equals("GN1CZ62RQT2XNFL")) {
            return "football/nfl";
        }
        // WNBA contains NBA, so the WNB exclusion is needed: "WNBA Finals" becomes "WNBA FINALS",
        // skips this branch and matches the next one as basketball/wnba.
        if ((StringsKt.contains(upper, "NBA", false) && !StringsKt.contains(upper, "WNB", false)) ||
                upper.equals("GN1CZ62RQT2XNBA")) {
            return "basketball/nba";
        }
        if (StringsKt.contains(upper, "WNB", false) ||
                upper.equals("GN1CZ62RQT2XWNB")) {
            return "basketball/wnba";
        }
        if (StringsKt.contains(upper, "NHL", false) ||
                StringsKt.contains(upper, "HOCKEY", false) ||
                upper.equals("GN1CZ62RQT2XNHL")) {
            return "hockey/nhl";
        }
        if (StringsKt.contains(upper, "EPL", false) ||
                StringsKt.contains(upper, "PREMIER", false) ||
                upper.equals("GN1CZ62RQT2XEPL")) {
            return "soccer/eng.1";
        }
        if (StringsKt.contains(upper, "MLS", false) ||
                upper.equals("GN1CZ62RQT2XMLS")) {
            return "soccer/usa.1";
        }
        if (StringsKt.contains(upper, "CFB", false) ||
                StringsKt.contains(upper, "NCAAF", false) ||
                StringsKt.contains(upper, "COLLEGE FOOTBALL", false) ||
                upper.equals("GN1CZ62RQT2XCFB") ||
                upper.equals("GN7R8RE5S9AWDH1")) {
            return "football/college-football";
        }
        if (StringsKt.contains(upper, "CBB", false) ||
                StringsKt.contains(upper, "NCAAB", false) ||
                StringsKt.contains(upper, "COLLEGE BASKETBALL", false) ||
                upper.equals("GN1CZ62RQT2XCBB") ||
                upper.equals("GN992S9GJFW1SR2")) {
            return "basketball/mens-college-basketball";
        }
        // Generic soccer words come after the EPL and MLS checks, so "MLS Soccer" still maps to
        // soccer/usa.1 rather than here.
        if (StringsKt.contains(upper, "SOCCER", false) ||
                StringsKt.contains(upper, "FIFA", false) ||
                StringsKt.contains(upper, "UEFA", false)) {
            return "soccer/eng.1";
        }
        // Reached only by names that matched no earlier check, for example "LaLiga" alone gives
        // soccer/esp.1.
        if (StringsKt.contains(upper, "LALIGA", false) ||
                StringsKt.contains(upper, "LA LIGA", false)) {
            return "soccer/esp.1";
        }
        // Any name matching no substring or exact id falls through to null.
        return null;
    }


}
