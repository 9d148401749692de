/*
 * Looks up live and upcoming games from the ESPN site API and uses them to fill in match records.
 * findGame maps free-form sport text to a league path and loads that league's scoreboard, reusing
 * a per-sport cache. It parses each event into a SiteMatch, tries to resolve the team from the
 * league's team list, and returns the first game that matches by id, abbreviation or name.
 * enrichMatch calls findGame with the match's home side, then its away side, then its title, and
 * merges streams and subtitle from the hit; when nothing is found it only fills missing team
 * logos. The caches are static and shared between callers through concurrent maps, and every
 * network call blocks.
 */
package app.sports3;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import app.sports4.GameFeed;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static members, so all state lives in the shared client, maps and caches below.
 */
public abstract class EspnSportsProvider {
    /**
     * Shared by both the scoreboard and teams requests: 5 s to connect and 6 s to read, so a slow
     * server makes the call throw, and findGame catches and logs that.
     */
    public static final OkHttpClient httpClient;
    /**
     * Leagues whose team logos are built on the ESPN CDN from the team abbreviation instead of
     * being taken from the feed; both findGame and enrichMatch consult it.
     */
    public static final Set logoSports;
    /**
     * Maps the keys produced by sportKey to the league segment of the API URL; a key missing here
     * means no scoreboard or team lookup is attempted. It is typed as Object, so every read casts
     * it to Map.
     */
    public static final Object sportPaths;
    /**
     * Last parsed scoreboard per sport key, reused while fresh and as a fallback of any age when a
     * fetch fails.
     */
    public static final ConcurrentHashMap gameCache = new ConcurrentHashMap();
    /**
     * Epoch millis of each sport's last successful parse, written right after gameCache; failed
     * fetches leave it unchanged, so an expired entry keeps being refetched on each call.
     */
    public static final ConcurrentHashMap cacheTimes = new ConcurrentHashMap();

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(5L, timeUnit);
        httpClientBuilder.readTimeout(6L, timeUnit);
        httpClient = new OkHttpClient(httpClientBuilder);
        // Keys are the values sportKey returns; for example nba maps to basketball/nba, which goes
        // into the scoreboard and teams URLs.
        sportPaths = MapsKt.mapOf(new Pair("nfl", "football/nfl"), new Pair("ncaaf", "football/college-football"), new Pair("nba", "basketball/nba"), new Pair("ncaab", "basketball/mens-college-basketball"), new Pair("wnba", "basketball/wnba"), new Pair("mlb", "baseball/mlb"), new Pair("nhl", "hockey/nhl"), new Pair("epl", "soccer/eng.1"), new Pair("mls", "soccer/usa.1"), new Pair("chlg", "soccer/uefa.champions"), new Pair("laliga", "soccer/esp.1"));
        logoSports = SetsKt.setOf((Object[]) new String[]{"nfl", "nba", "wnba", "mlb", "nhl"});
    }

    /**
     * Returns the first scoreboard game for the sport that matches the team text, or null. The
     * text is normalized first, so blank text returns null before any network call. It can make
     * two blocking HTTP requests, scoreboard and teams, so it must not run on the Android main
     * thread.
     */
    public static SiteMatch findGame(String sport, String teamAbbrOrName) {
        Intrinsics.checkNotNullParameter(sport, "sport");
        Intrinsics.checkNotNullParameter(teamAbbrOrName, "teamAbbrOrName");
        String key = normalizeName(teamAbbrOrName);
        if (StringsKt.isBlank(key)) {
            return null;
        }
        // Stays empty when the sport has no path or a fetch yields nothing, in which case matching
        // below returns null.
        List games = EmptyList.INSTANCE;
        String sportKey = sportKey(sport);
        String path = (String) ((Map) sportPaths).get(sportKey);
        if (path != null) {
            // Captured before the fetch and stored as the cache time, so freshness is measured
            // from when the request started.
            long currentTimeMillis = System.currentTimeMillis();
            // A missing timestamp counts as 0, which makes the age huge and forces a fetch; a list
            // fetched 45 s ago is reused, and one fetched 75 s ago is fetched again.
            Long fetchedAt = (Long) cacheTimes.get(sportKey);
            // Cached games are reused for one minute
            List cachedGames = currentTimeMillis - (fetchedAt != null ? fetchedAt.longValue() : 0L) < 60000 ? (List) gameCache.get(sportKey) : null;
            if (cachedGames != null) {
                games = cachedGames;
            } else {
                // GameFeed.espnUrl supplies the base, so with path soccer/eng.1 the request goes
                // to the base plus /apis/site/v2/sports/soccer/eng.1/scoreboard.
                String url = GameFeed.espnUrl() + "/apis/site/v2/sports/" + path + "/scoreboard";
                try {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.header("User-Agent", "Mozilla/5.0 (Android TV; FocusTV)");
                    requestBuilder.header("Accept", "application/json");
                    // OkHttp's execute is synchronous and throws on an I/O failure or timeout,
                    // which lands in the catch at the end of this block.
                    Response response = httpClient.newCall(new Request(requestBuilder)).execute();
                    if (!response.isSuccessful()) {
                        // Fall back to whatever was cached before
                        List staleGames = (List) gameCache.get(sportKey);
                        // With no earlier cache, games stays empty.
                        if (staleGames != null) {
                            games = staleGames;
                        }
                    } else {
                        ResponseBody responseBody = response.body();
                        // A null body is handled like a missing events array: games stays empty
                        // and the cache is left as it was.
                        String bodyText = responseBody != null ? responseBody.string() : null;
                        JSONArray events = bodyText != null ? new JSONObject(bodyText).optJSONArray("events") : null;
                        if (events != null) {
                            // Reads minute-precision timestamps that end in a literal Z, as UTC; a
                            // fresh instance is made per response, which matters because
                            // SimpleDateFormat is not thread-safe.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            ArrayList parsedGames = new ArrayList();
                            int eventCount = events.length();
                            for (int i = 0; i < eventCount; i++) {
                                JSONObject event = events.optJSONObject(i);
                                // Entries that are not objects are skipped, and events with no
                                // first competition are skipped below.
                                if (event == null) {
                                    continue;
                                }
                                String eventId = event.optString("id", "");
                                String eventName = event.optString("name", "");
                                String date = event.optString("date", "");
                                Long start;
                                try {
                                    Date startDate = dateFormat.parse(date);
                                    // The start is stored in epoch seconds; an empty or
                                    // differently shaped date fails to parse and leaves start
                                    // null, but the game is still kept.
                                    start = startDate != null ? Long.valueOf(startDate.getTime() / 1000) : null;
                                } catch (Exception unused) {
                                    start = null;
                                }
                                JSONArray competitions = event.optJSONArray("competitions");
                                // Only the first competition of an event is read.
                                JSONObject competition = competitions != null ? competitions.optJSONObject(0) : null;
                                if (competition == null) {
                                    continue;
                                }
                                JSONObject status = competition.optJSONObject("status");
                                JSONObject type;
                                if (status != null) {
                                    type = status.optJSONObject("type");
                                } else {
                                    type = null;
                                }
                                // A game is live only when the status state is "in"; a missing
                                // state defaults to "pre", and a missing type yields null, so
                                // neither counts as live.
                                boolean isLive = Intrinsics.areEqual(type != null ? type.optString("state", "pre") : null, "in");
                                String subtitle;
                                if (type != null) {
                                    // Prefers shortDetail, then detail, then the empty string.
                                    subtitle = type.optString("shortDetail", type.optString("detail", ""));
                                } else {
                                    subtitle = null;
                                }
                                String homeScore = null;
                                String awayScore = null;
                                String homeName = null;
                                String awayName = null;
                                String homeAbbr = null;
                                String awayAbbr = null;
                                String homeLogo = null;
                                String awayLogo = null;
                                JSONArray competitors = competition.optJSONArray("competitors");
                                if (competitors != null) {
                                    int competitorCount = competitors.length();
                                    for (int i2 = 0; i2 < competitorCount; i2++) {
                                        JSONObject competitor = competitors.optJSONObject(i2);
                                        if (competitor != null) {
                                            JSONObject team = competitor.optJSONObject("team");
                                            // Any competitor not marked home is treated as the
                                            // away side; with more than two competitors, later
                                            // ones overwrite the earlier values.
                                            boolean isHome = Intrinsics.areEqual(competitor.optString("homeAway", ""), "home");
                                            // Falls back from displayName to name; a missing team
                                            // object leaves the name, abbreviation and logo null.
                                            String teamName = team != null ? team.optString("displayName", team.optString("name", "")) : null;
                                            String abbr = team != null ? team.optString("abbreviation", "") : null;
                                            String feedLogo = team != null ? team.optString("logo", "") : null;
                                            String score = competitor.optString("score", "");
                                            String logo = feedLogo;
                                            // For logoSports with a nonblank abbreviation, the
                                            // logo comes from the CDN and uses the lower-cased
                                            // abbreviation, so KC in nfl gives nfl/500/kc.png.
                                            // Otherwise the feed logo is kept, and a blank one
                                            // becomes null.
                                            if (abbr != null && !StringsKt.isBlank(abbr) && logoSports.contains(sportKey)) {
                                                String lowerAbbr = abbr.toLowerCase(Locale.ROOT);
                                                Intrinsics.checkNotNullExpressionValue(lowerAbbr, "toLowerCase(...)");
                                                logo = "https://a.espncdn.com/i/teamlogos/" + sportKey + "/500/" + lowerAbbr + ".png";
                                            } else if (feedLogo == null || StringsKt.isBlank(feedLogo)) {
                                                logo = null;
                                            }
                                            if (isHome) {
                                                homeScore = score;
                                                homeLogo = logo;
                                                homeName = teamName;
                                                homeAbbr = abbr;
                                            } else {
                                                awayScore = score;
                                                awayLogo = logo;
                                                awayName = teamName;
                                                awayAbbr = abbr;
                                            }
                                        }
                                    }
                                }
                                // A live game with both scores gets the subtitle "away - home
                                // (detail)": away 21, home 17 and detail Q3 give "21 - 17 (Q3)",
                                // with LIVE used when there is no status type. Otherwise a blank
                                // subtitle becomes null.
                                if (!isLive || homeScore == null || StringsKt.isBlank(homeScore) || awayScore == null || StringsKt.isBlank(awayScore)) {
                                    if (subtitle != null && StringsKt.isBlank(subtitle)) {
                                        subtitle = null;
                                    }
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(awayScore);
                                    sb.append(" - ");
                                    sb.append(homeScore);
                                    sb.append(" (");
                                    sb.append(subtitle == null ? "LIVE" : subtitle);
                                    sb.append(')');
                                    subtitle = sb.toString();
                                }
                                // Ids get the espn_ prefix, and the sport name is the upper-cased
                                // key, so nfl becomes NFL.
                                String matchId = "espn_" + eventId;
                                String sportName = sportKey.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(sportName, "toUpperCase(...)");
                                String title;
                                // With no event name, the title is built as away @ home, each side
                                // using its name, then its abbreviation, then a fixed label.
                                if (StringsKt.isBlank(eventName)) {
                                    String awayLabel = awayName == null ? (awayAbbr == null ? "Away" : awayAbbr) : awayName;
                                    String homeLabel = homeName == null ? (homeAbbr == null ? "Home" : homeAbbr) : homeName;
                                    title = awayLabel + " @ " + homeLabel;
                                } else {
                                    title = eventName;
                                }
                                // Streams start empty; enrichMatch merges in the caller's streams.
                                parsedGames.add(new SiteMatch(matchId, sportName, title, subtitle, isLive, start, homeName, awayName, homeAbbr, awayAbbr, homeLogo, awayLogo, EmptyList.INSTANCE));
                            }
                            // The whole parsed list replaces the cached one, even when it is
                            // empty.
                            gameCache.put(sportKey, parsedGames);
                            cacheTimes.put(sportKey, Long.valueOf(currentTimeMillis));
                            games = parsedGames;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a JSON parse error, falls back to the cached list
                    // for this sport, whatever its age.
                    Log.w("EspnGameValidator", "Failed fetching ESPN games for " + sport, e);
                    List fallbackGames = (List) gameCache.get(sportKey);
                    if (fallbackGames != null) {
                        games = fallbackGames;
                    }
                }
            }
        }
        // Resolve the team's ESPN id and uid to match games by them
        String teamsPath = (String) ((Map) sportPaths).get(sportKey(sport));
        Pair pair = null;
        if (teamsPath != null) {
            String teamKey = normalizeName(key);
            if (!StringsKt.isBlank(teamKey)) {
                // This request is not cached, so every findGame call for a known sport fetches the
                // team list again.
                String teamsUrl = GameFeed.espnUrl() + "/apis/site/v2/sports/" + teamsPath + "/teams?limit=500";
                try {
                    Request.Builder teamsRequestBuilder = new Request.Builder();
                    teamsRequestBuilder.url(teamsUrl);
                    teamsRequestBuilder.header("User-Agent", "Mozilla/5.0 (Android TV; FocusTV)");
                    teamsRequestBuilder.header("Accept", "application/json");
                    Response teamsResponse = httpClient.newCall(new Request(teamsRequestBuilder)).execute();
                    if (teamsResponse.isSuccessful()) {
                        ResponseBody teamsBody = teamsResponse.body();
                        String teamsText = teamsBody != null ? teamsBody.string() : null;
                        JSONObject sportsObject = teamsText != null ? new JSONObject(teamsText).optJSONObject("sports") : null;
                        // Teams are read from the array under the key "0" of the sports object; if
                        // that array is absent, pair stays null.
                        JSONArray teamsArray = sportsObject != null ? sportsObject.optJSONArray("0") : null;
                        if (teamsArray != null) {
                            int teamCount = teamsArray.length();
                            for (int i = 0; i < teamCount; i++) {
                                JSONObject entry = teamsArray.optJSONObject(i);
                                JSONObject team = entry != null ? entry.optJSONObject("team") : null;
                                if (team == null) {
                                    continue;
                                }
                                String teamId = team.optString("id", "");
                                String teamUid = team.optString("uid", "");
                                String displayName = team.optString("displayName", "");
                                String abbreviation = team.optString("abbreviation", "");
                                String normalizedDisplay = normalizeName(displayName);
                                String normalizedAbbr = normalizeName(abbreviation);
                                // A team matches when its raw id or uid equals the key, its
                                // normalized abbreviation or display name equals it, its display
                                // name contains it, or the key contains its nonempty abbreviation.
                                // For example, key CHIEFS matches display name KANSAS CITY CHIEFS.
                                // The isEmpty guard is needed because every string contains the
                                // empty string.
                                if (!Intrinsics.areEqual(teamId, teamKey) && !Intrinsics.areEqual(teamUid, teamKey) && !normalizedAbbr.equals(teamKey) && !normalizedDisplay.equals(teamKey) && !StringsKt.contains(normalizedDisplay, teamKey, false) && !(!normalizedAbbr.isEmpty() && StringsKt.contains(teamKey, normalizedAbbr, false))) {
                                    // Otherwise compare only the part of the display name after the space
                                    int spaceIndex = StringsKt.indexOf(displayName, " ", 0, false);
                                    if (spaceIndex != -1) {
                                        displayName = displayName.substring(spaceIndex + 1, displayName.length());
                                        Intrinsics.checkNotNullExpressionValue(displayName, "substring(...)");
                                    }
                                    if (!normalizeName(displayName).equals(teamKey)) {
                                        continue;
                                    }
                                }
                                // The first matching team wins, and later teams are not checked.
                                pair = new Pair(teamId, teamUid);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure here only leaves pair null, so the name matching below still runs
                    // over the games.
                    Log.w("EspnGameValidator", "Failed resolving ESPN team for " + sport + "/" + key, e);
                }
            }
        }
        if (pair != null) {
            String teamId = (String) pair.getFirst();
            String teamUid = (String) pair.getSecond();
            // Compares each game's raw abbreviations with the normalized key and with the resolved
            // id and uid; the first game in scoreboard order that hits is returned.
            for (Object next : games) {
                SiteMatch siteMatch = (SiteMatch) next;
                String homeAbbr = siteMatch.homeAbbr;
                String awayAbbr = siteMatch.awayAbbr;
                if (Intrinsics.areEqual(homeAbbr, key) || Intrinsics.areEqual(awayAbbr, key) || Intrinsics.areEqual(teamId, homeAbbr) || Intrinsics.areEqual(teamId, awayAbbr) || Intrinsics.areEqual(teamUid, homeAbbr) || Intrinsics.areEqual(teamUid, awayAbbr)) {
                    return siteMatch;
                }
            }
        }
        // Name fallback: each game's fields are normalized and a game is accepted when an
        // abbreviation equals the key, a team name or the title contains it, or the key contains a
        // nonempty abbreviation. For example, key LAKERS matches home team LOS ANGELES LAKERS.
        // Null fields normalize to empty, and the isEmpty checks stop an empty abbreviation from
        // matching every key.
        for (Object obj : games) {
            SiteMatch siteMatch = (SiteMatch) obj;
            String homeAbbr = normalizeName(siteMatch.homeAbbr);
            String awayAbbr = normalizeName(siteMatch.awayAbbr);
            String homeTeam = normalizeName(siteMatch.homeTeam);
            String awayTeam = normalizeName(siteMatch.awayTeam);
            String title = normalizeName(siteMatch.title);
            if (homeAbbr.equals(key) || awayAbbr.equals(key) || StringsKt.contains(homeTeam, key, false) || StringsKt.contains(awayTeam, key, false) || (!homeAbbr.isEmpty() && StringsKt.contains(key, homeAbbr, false)) || (!awayAbbr.isEmpty() && StringsKt.contains(key, awayAbbr, false)) || StringsKt.contains(title, key, false)) {
                return (SiteMatch) obj;
            }
        }
        // Reached when no game matched or the scoreboard list was empty.
        return null;
    }

    /**
     * Canonical form for team comparisons: it trims, upper-cases, deletes dots and apostrophes,
     * turns hyphens into spaces and collapses whitespace runs to a single space. For example, "
     * St. John's-Red " becomes ST JOHNS RED. Null or blank input gives the empty string.
     */
    public static String normalizeName(String str) {
        if (str != null && !StringsKt.isBlank(str)) {
            String obj = StringsKt.trim(str).toString();
            Locale locale = Locale.ROOT;
            String upperCase = obj.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            String replace$default = StringsKt.replace(StringsKt.replace(StringsKt.replace(upperCase, ".", "", false), "'", "", false), "-", " ", false);
            Pattern compile = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            String replaceAll = compile.matcher(replace$default).replaceAll(" ");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            return replaceAll;
        }
        return "";
    }

    /**
     * Maps free-form sport text to a sportPaths key. Tests run in order and the first hit wins, so
     * the wnba, college and ncaa checks keep nfl, nba and ncaab apart. "College Basketball" and
     * "NCAA Basketball" give ncaab, "WNBA" gives wnba and "Pro Football" gives nfl. Every key maps
     * to itself, which enrichMatch relies on when it passes keys to findGame. Unrecognized text
     * comes back trimmed and lower-cased.
     */
    public static String sportKey(String str) {
        Intrinsics.checkNotNullParameter(str, "sport");
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String obj = StringsKt.trim(lowerCase).toString();
        // Later branches: "Premier League" gives epl, "UEFA Champions League" gives chlg and "La
        // Liga" gives laliga. "soccer" alone matches nothing and comes back as soccer, which has
        // no sportPaths entry, so findGame returns null for it.
        return (!StringsKt.contains(obj, "nfl", false) && (!StringsKt.contains(obj, "football", false) || StringsKt.contains(obj, "college", false) || StringsKt.contains(obj, "ncaa", false))) ? (StringsKt.contains(obj, "ncaaf", false) || ((StringsKt.contains(obj, "college", false) || StringsKt.contains(obj, "ncaa", false)) && StringsKt.contains(obj, "football", false))) ? "ncaaf" : ((StringsKt.contains(obj, "nba", false) && !StringsKt.contains(obj, "wnba", false)) || (StringsKt.contains(obj, "basketball", false) && !StringsKt.contains(obj, "college", false) && !StringsKt.contains(obj, "ncaa", false) && !StringsKt.contains(obj, "wnba", false))) ? "nba" : (StringsKt.contains(obj, "ncaab", false) || ((StringsKt.contains(obj, "college", false) || StringsKt.contains(obj, "ncaa", false)) && StringsKt.contains(obj, "basketball", false))) ? "ncaab" : StringsKt.contains(obj, "wnba", false) ? "wnba" : (StringsKt.contains(obj, "mlb", false) || StringsKt.contains(obj, "baseball", false)) ? "mlb" : (StringsKt.contains(obj, "nhl", false) || StringsKt.contains(obj, "hockey", false)) ? "nhl" : (StringsKt.contains(obj, "epl", false) || StringsKt.contains(obj, "premier", false)) ? "epl" : StringsKt.contains(obj, "mls", false) ? "mls" : (StringsKt.contains(obj, "champions", false) || StringsKt.contains(obj, "uefa", false)) ? "chlg" : (StringsKt.contains(obj, "laliga", false) || StringsKt.contains(obj, "la liga", false)) ? "laliga" : obj : "nfl";
    }

    /**
     * Looks up the ESPN game for a match and merges it in; it blocks, because it can call findGame
     * up to three times.
     */
    public static SiteMatch enrichMatch(SiteMatch siteMatch) {
        String obj;
        String str;
        String str2;
        Intrinsics.checkNotNullParameter(siteMatch, "match");
        String str3 = siteMatch.awayLogoUrl;
        String str4 = siteMatch.homeLogoUrl;
        String str5 = siteMatch.awayAbbr;
        String sportKey = sportKey(siteMatch.sportName);
        String str6 = siteMatch.homeAbbr;
        // Each side uses its abbreviation when one is set, and its team name otherwise.
        String str7 = str6 == null ? siteMatch.homeTeam : str6;
        String str8 = str5 == null ? siteMatch.awayTeam : str5;
        SiteMatch siteMatch2 = null;
        // Tries the home side, then the away side, then the title, and stops at the first hit;
        // blank sides are skipped.
        if (str7 != null && !StringsKt.isBlank(str7)) {
            siteMatch2 = findGame(sportKey, str7);
        }
        if (siteMatch2 == null) {
            if (str8 != null && !StringsKt.isBlank(str8)) {
                siteMatch2 = findGame(sportKey, str8);
            }
            if (siteMatch2 == null) {
                siteMatch2 = findGame(sportKey, siteMatch.title);
            }
        }
        if (siteMatch2 == null) {
            // With no ESPN game, only missing logos are filled, and only for logoSports with a
            // nonblank abbreviation, using the same CDN pattern as findGame; home abbreviation BOS
            // in nba gives nba/500/bos.png.
            if (str4 == null && logoSports.contains(sportKey) && str6 != null && !StringsKt.isBlank(str6)) {
                StringBuilder sb = new StringBuilder("https://a.espncdn.com/i/teamlogos/").append(sportKey).append("/500/");
                String lowerCase = str6.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                sb.append(lowerCase);
                sb.append(".png");
                str = sb.toString();
            } else {
                str = null;
            }
            if (str3 == null && logoSports.contains(sportKey) && str5 != null && !StringsKt.isBlank(str5)) {
                StringBuilder sb2 = new StringBuilder("https://a.espncdn.com/i/teamlogos/").append(sportKey).append("/500/");
                String lowerCase2 = str5.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                sb2.append(lowerCase2);
                sb2.append(".png");
                str2 = sb2.toString();
            } else {
                str2 = null;
            }
            // Each side gets the built logo where one was made, and otherwise the match's existing
            // logo URL is passed through to SiteMatch.copy.
            return SiteMatch.copy(siteMatch, null, null, false, null, null, null, null, null, str == null ? siteMatch.homeLogoUrl : str, str2 == null ? siteMatch.awayLogoUrl : str2, null, 5119);
        }
        // The caller's streams come first, so when both sides have a stream with the same
        // resolutionQuery, the caller's copy is kept and the ESPN one is dropped; otherwise the
        // order is preserved.
        List mergeLists = CollectionsKt.plus(siteMatch.streams, siteMatch2.streams);
        Set linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : mergeLists) {
            if (linkedHashSet.add(((SiteStreamKey) obj2).resolutionQuery)) {
                arrayList.add(obj2);
            }
        }
        // The ESPN subtitle, which may carry the live score, wins; the caller's subtitle is used
        // only when ESPN gave none.
        String str9 = siteMatch2.subtitle;
        if (str9 != null) {
            obj = str9;
        } else {
            obj = siteMatch.subtitle;
        }
        // The result is built from the ESPN game, with the chosen subtitle and the merged streams
        // passed to SiteMatch.copy.
        return SiteMatch.copy(siteMatch2, null, obj, false, null, null, null, null, null, null, null, arrayList, 4087);
    }
}
