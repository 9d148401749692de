package app.chat;

import com.zalvatia.focustv.data.remote.GameFinderApiService;

import app.sports.ui.ComponentHolder;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import oe.r_2;

import sd.k;

/**
 * Client for the GameFinder sports API.
 */
public final class GameFinderClient {

    /**
     * 15 × 60 × 1000 = 900,000 ms; the live TTL below is 2 × 60 × 1000 = 120,000 ms.
     */
    public final long cacheTtlMs = 15 * 60 * 1000L;
    public final long liveCacheTtlMs = 2 * 60 * 1000L;

    public final GameFinderApiService api;
    public final ConcurrentHashMap eventsByKey = new ConcurrentHashMap<>();
    public final ComponentHolder responseCache = new ComponentHolder(20);
    public k pendingLoad;

    public GameFinderClient(GameFinderApiService api) {
        this.api = api;
    }

    /** Maps a league name or id to its ESPN sport/league path, or null when unknown. */
    public static final String leagueToEspnPath(GameFinderClient client, String league) {
        // Locale.ROOT keeps upper-casing the same on every device locale; a null league throws
        // here.
        String upper = league.toUpperCase(Locale.ROOT);

        // Branches run in order and the first match wins, so specific leagues are tested before
        // generic soccer words.
        if (r_2.X(upper, "MLB", false) ||
                r_2.X(upper, "BASEBALL", false) ||
                upper.equals("GN1CZ62RQT2X0R8")) {
            return "baseball/mlb";
        }
        if (r_2.X(upper, "NFL", false) ||
                upper.equals("GN1CZ62RQT2XNFL")) {
            return "football/nfl";
        }
        if (r_2.X(upper, "NBA", false) ||
                upper.equals("GN1CZ62RQT2XNBA")) {
            return "basketball/nba";
        }
        if (r_2.X(upper, "WNB", false) ||
                upper.equals("GN1CZ62RQT2XWNB")) {
            return "basketball/wnba";
        }
        if (r_2.X(upper, "NHL", false) ||
                r_2.X(upper, "HOCKEY", false) ||
                upper.equals("GN1CZ62RQT2XNHL")) {
            return "hockey/nhl";
        }
        if (r_2.X(upper, "EPL", false) ||
                r_2.X(upper, "PREMIER", false) ||
                upper.equals("GN1CZ62RQT2XEPL")) {
            return "soccer/eng.1";
        }
        if (r_2.X(upper, "MLS", false) ||
                upper.equals("GN1CZ62RQT2XMLS")) {
            return "soccer/usa.1";
        }
        // Two exact ids map to college football, not one.
        if (r_2.X(upper, "CFB", false) ||
                r_2.X(upper, "NCAAF", false) ||
                r_2.X(upper, "COLLEGE FOOTBALL", false) ||
                upper.equals("GN1CZ62RQT2XCFB") ||
                upper.equals("GN7R8RE5S9AWDH1")) {
            return "football/college-football";
        }
        if (r_2.X(upper, "CBB", false) ||
                r_2.X(upper, "NCAAB", false) ||
                r_2.X(upper, "COLLEGE BASKETBALL", false) ||
                upper.equals("GN1CZ62RQT2XCBB") ||
                upper.equals("GN992S9GJFW1SR2")) {
            return "basketball/mens-college-basketball";
        }
        // Generic soccer terms fall back to the English top league path.
        if (r_2.X(upper, "SOCCER", false) ||
                r_2.X(upper, "FIFA", false) ||
                r_2.X(upper, "UEFA", false)) {
            return "soccer/eng.1";
        }
        // Tested after SOCCER, FIFA and UEFA, so any of those earlier matches takes priority.
        if (r_2.X(upper, "LALIGA", false) ||
                r_2.X(upper, "LA LIGA", false)) {
            return "soccer/esp.1";
        }
        // Unrecognised input gives null, and callers must handle that.
        return null;
    }


}
