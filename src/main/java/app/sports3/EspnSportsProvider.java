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
 * Looks up scoreboard games and team identities from ESPN's public site API and matches them to
 * local listings. State is static and shared: each sport's game list and the time it was fetched.
 */
public abstract class EspnSportsProvider {
    public static final OkHttpClient httpClient;
    public static final Set logoSports;
    public static final Object sportPaths;
    public static final ConcurrentHashMap gameCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap cacheTimes = new ConcurrentHashMap();

    static {
        // These timeouts of 5 and 6 bound each blocking request that findGame makes.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(5L, timeUnit);
        httpClientBuilder.readTimeout(6L, timeUnit);
        httpClient = new OkHttpClient(httpClientBuilder);
        // Maps keys produced by sportKey to ESPN path segments. For a key absent here, findGame
        // skips both requests and returns null.
        sportPaths = MapsKt.mapOf(new Pair("nfl", "football/nfl"), new Pair("ncaaf", "football/college-football"), new Pair("nba", "basketball/nba"), new Pair("ncaab", "basketball/mens-college-basketball"), new Pair("wnba", "basketball/wnba"), new Pair("mlb", "baseball/mlb"), new Pair("nhl", "hockey/nhl"), new Pair("epl", "soccer/eng.1"), new Pair("mls", "soccer/usa.1"), new Pair("chlg", "soccer/uefa.champions"), new Pair("laliga", "soccer/esp.1"));
        // Only these sports get logo URLs built on the ESPN CDN from the team abbreviation.
        logoSports = SetsKt.setOf((Object[]) new String[]{"nfl", "nba", "wnba", "mlb", "nhl"});
    }

    /**
     * Finds the scoreboard game for a team, given a sport name and a team id, abbreviation or
     * name. Callers wait on up to two network requests. Returns null for a blank team, an unknown
     * sport or no match.
     */
    public static SiteMatch findGame(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "sport");
        Intrinsics.checkNotNullParameter(str2, "teamAbbrOrName");
        String normalizeName = normalizeName(str2);
        if (StringsKt.isBlank(normalizeName)) {
            return null;
        }
        List list2 = EmptyList.INSTANCE;
        String sportKey = sportKey(str);
        String str14 = (String) ((Map) sportPaths).get(sportKey);
        if (str14 != null) {
            long currentTimeMillis = System.currentTimeMillis();
            ConcurrentHashMap concurrentHashMap = cacheTimes;
            // A sport that was never fetched counts as fetched at time 0, so its cache is always
            // stale.
            Long l2 = (Long) concurrentHashMap.get(sportKey);
            // Cached games are reused for one minute
            List cachedGames = currentTimeMillis - (l2 != null ? l2.longValue() : 0L) < 60000 ? (List) gameCache.get(sportKey) : null;
            if (cachedGames != null) {
                list2 = cachedGames;
            } else {
                // A successful response without an events array yields no games and leaves the
                // cache untouched.
                String concatStrings = GameFeed.espnUrl() + "/apis/site/v2/sports/" + str14 + "/scoreboard";
                try {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(concatStrings);
                    requestBuilder.header("User-Agent", "Mozilla/5.0 (Android TV; FocusTV)");
                    requestBuilder.header("Accept", "application/json");
                    Response execute = httpClient.newCall(new Request(requestBuilder)).execute();
                    if (!execute.isSuccessful()) {
                        // Fall back to whatever was cached before
                        List staleGames = (List) gameCache.get(sportKey);
                        if (staleGames != null) {
                            list2 = staleGames;
                        }
                    } else {
                        ResponseBody responseBody = execute.body();
                        String bodyText = responseBody != null ? responseBody.string() : null;
                        JSONArray optJSONArray = bodyText != null ? new JSONObject(bodyText).optJSONArray("events") : null;
                        if (optJSONArray != null) {
                            // Event dates carry hours, minutes and a literal Z, read as UTC. They
                            // are stored as epoch seconds, or null when unparsable.
                            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            ArrayList arrayList = new ArrayList();
                            int length = optJSONArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                                if (optJSONObject == null) {
                                    continue;
                                }
                                String optString = optJSONObject.optString("id", "");
                                String optString2 = optJSONObject.optString("name", "");
                                String optString3 = optJSONObject.optString("date", "");
                                Long l;
                                try {
                                    Date parse = simpleDateFormat.parse(optString3);
                                    l = parse != null ? Long.valueOf(parse.getTime() / 1000) : null;
                                } catch (Exception unused) {
                                    l = null;
                                }
                                JSONArray optJSONArray3 = optJSONObject.optJSONArray("competitions");
                                // Only the first competition is read, and events without one are
                                // dropped.
                                JSONObject optJSONObject4 = optJSONArray3 != null ? optJSONArray3.optJSONObject(0) : null;
                                if (optJSONObject4 == null) {
                                    continue;
                                }
                                JSONObject optJSONObject6 = optJSONObject4.optJSONObject("status");
                                JSONObject optJSONObject5;
                                if (optJSONObject6 != null) {
                                    optJSONObject5 = optJSONObject6.optJSONObject("type");
                                } else {
                                    optJSONObject5 = null;
                                }
                                // A game is live only when state is "in"; a missing state counts
                                // as "pre".
                                boolean areEqual = Intrinsics.areEqual(optJSONObject5 != null ? optJSONObject5.optString("state", "pre") : null, "in");
                                String str6;
                                if (optJSONObject5 != null) {
                                    // shortDetail is preferred, falling back to detail and then to
                                    // an empty string.
                                    str6 = optJSONObject5.optString("shortDetail", optJSONObject5.optString("detail", ""));
                                } else {
                                    str6 = null;
                                }
                                String homeScore = null;
                                String awayScore = null;
                                String homeName = null;
                                String awayName = null;
                                String homeAbbr = null;
                                String awayAbbr = null;
                                String homeLogo = null;
                                String awayLogo = null;
                                JSONArray optJSONArray4 = optJSONObject4.optJSONArray("competitors");
                                if (optJSONArray4 != null) {
                                    int length2 = optJSONArray4.length();
                                    for (int i2 = 0; i2 < length2; i2++) {
                                        JSONObject optJSONObject7 = optJSONArray4.optJSONObject(i2);
                                        if (optJSONObject7 != null) {
                                            JSONObject optJSONObject8 = optJSONObject7.optJSONObject("team");
                                            // Any competitor not marked home is stored as away, so
                                            // a later non-home entry overwrites an earlier one.
                                            boolean areEqual2 = Intrinsics.areEqual(optJSONObject7.optString("homeAway", ""), "home");
                                            String optString4 = optJSONObject8 != null ? optJSONObject8.optString("displayName", optJSONObject8.optString("name", "")) : null;
                                            String optString5 = optJSONObject8 != null ? optJSONObject8.optString("abbreviation", "") : null;
                                            String optString6 = optJSONObject8 != null ? optJSONObject8.optString("logo", "") : null;
                                            String optString7 = optJSONObject7.optString("score", "");
                                            String str15 = optString6;
                                            // For logo sports with an abbreviation, the CDN URL
                                            // replaces the feed logo: BOS in nba gives
                                            // .../teamlogos/nba/500/bos.png. Otherwise a blank
                                            // feed logo becomes null.
                                            if (optString5 != null && !StringsKt.isBlank(optString5) && logoSports.contains(sportKey)) {
                                                String lowerCase = optString5.toLowerCase(Locale.ROOT);
                                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                                str15 = "https://a.espncdn.com/i/teamlogos/" + sportKey + "/500/" + lowerCase + ".png";
                                            } else if (optString6 == null || StringsKt.isBlank(optString6)) {
                                                str15 = null;
                                            }
                                            if (areEqual2) {
                                                homeScore = optString7;
                                                homeLogo = str15;
                                                homeName = optString4;
                                                homeAbbr = optString5;
                                            } else {
                                                awayScore = optString7;
                                                awayLogo = str15;
                                                awayName = optString4;
                                                awayAbbr = optString5;
                                            }
                                        }
                                    }
                                }
                                // Live games with both scores get a subtitle with the away score
                                // first, as in "3 - 1 (LIVE)". Other games keep the detail, with a
                                // blank detail turned to null.
                                if (!areEqual || homeScore == null || StringsKt.isBlank(homeScore) || awayScore == null || StringsKt.isBlank(awayScore)) {
                                    if (str6 != null && StringsKt.isBlank(str6)) {
                                        str6 = null;
                                    }
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(awayScore);
                                    sb.append(" - ");
                                    sb.append(homeScore);
                                    sb.append(" (");
                                    sb.append(str6 == null ? "LIVE" : str6);
                                    sb.append(')');
                                    str6 = sb.toString();
                                }
                                // Ids get the espn_ prefix, and the sport name is the upper-cased
                                // key, such as NBA.
                                String str16 = "espn_" + optString;
                                String upperCase = sportKey.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                                String str5;
                                if (StringsKt.isBlank(optString2)) {
                                    // A blank event name becomes "Away @ Home". Each side uses the
                                    // team name, then the abbreviation, then the literal word.
                                    String awayLabel = awayName == null ? (awayAbbr == null ? "Away" : awayAbbr) : awayName;
                                    String homeLabel = homeName == null ? (homeAbbr == null ? "Home" : homeAbbr) : homeName;
                                    str5 = awayLabel + " @ " + homeLabel;
                                } else {
                                    str5 = optString2;
                                }
                                arrayList.add(new SiteMatch(str16, upperCase, str5, str6, areEqual, l, homeName, awayName, homeAbbr, awayAbbr, homeLogo, awayLogo, EmptyList.INSTANCE));
                            }
                            // The list and its time are stored only after the whole feed parses.
                            // An exception during parsing leaves both unchanged.
                            gameCache.put(sportKey, arrayList);
                            concurrentHashMap.put(sportKey, Long.valueOf(currentTimeMillis));
                            list2 = arrayList;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, from the network or from JSON parsing, falls back to the
                    // previously cached list if there is one.
                    Log.w("EspnGameValidator", "Failed fetching ESPN games for " + str, e);
                    List list4 = (List) gameCache.get(sportKey);
                    if (list4 != null) {
                        list2 = list4;
                    }
                }
            }
        }
        // Resolve the team's ESPN id and uid to match games by them
        String str17 = (String) ((Map) sportPaths).get(sportKey(str));
        Pair pair = null;
        if (str17 != null) {
            String teamKey = normalizeName(normalizeName);
            if (!StringsKt.isBlank(teamKey)) {
                // The team list is not cached, so every call makes this request even when the
                // games came from cache.
                String teamsUrl = GameFeed.espnUrl() + "/apis/site/v2/sports/" + str17 + "/teams?limit=500";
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
                        // Teams are read from the array under key "0" of the sports object. Any
                        // other shape finds no team and leaves pair null.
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
                                // The first team wins where the id, uid, abbreviation or display
                                // name equals the key, the display name contains the key, or the
                                // key contains the abbreviation.
                                if (!Intrinsics.areEqual(teamId, teamKey) && !Intrinsics.areEqual(teamUid, teamKey) && !normalizedAbbr.equals(teamKey) && !normalizedDisplay.equals(teamKey) && !StringsKt.contains(normalizedDisplay, teamKey, false) && !(!normalizedAbbr.isEmpty() && StringsKt.contains(teamKey, normalizedAbbr, false))) {
                                    // Otherwise compare only the part of the display name after the space
                                    int spaceIndex = StringsKt.indexOf(displayName, " ", 0, false);
                                    if (spaceIndex != -1) {
                                        // For example, "Boston Celtics" becomes "Celtics", so the
                                        // key CELTICS still matches.
                                        displayName = displayName.substring(spaceIndex + 1, displayName.length());
                                        Intrinsics.checkNotNullExpressionValue(displayName, "substring(...)");
                                    }
                                    if (!normalizeName(displayName).equals(teamKey)) {
                                        continue;
                                    }
                                }
                                pair = new Pair(teamId, teamUid);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure here only skips the id matching; the name matching below still
                    // runs.
                    Log.w("EspnGameValidator", "Failed resolving ESPN team for " + str + "/" + normalizeName, e);
                }
            }
        }
        // Games naming the resolved team are checked first. Each side's abbreviation from the feed
        // is compared, as stored, with the normalized key, the team id and the uid, and the first
        // game in feed order is returned.
        if (pair != null) {
            String str18 = (String) pair.getFirst();
            String str19 = (String) pair.getSecond();
            for (Object next : list2) {
                SiteMatch siteMatch = (SiteMatch) next;
                String str3 = siteMatch.homeAbbr;
                String str20 = siteMatch.awayAbbr;
                if (Intrinsics.areEqual(str3, normalizeName) || Intrinsics.areEqual(str20, normalizeName) || Intrinsics.areEqual(str18, str3) || Intrinsics.areEqual(str18, str20) || Intrinsics.areEqual(str19, str3) || Intrinsics.areEqual(str19, str20)) {
                    return siteMatch;
                }
            }
        }
        // Fallback fuzzy match on normalized fields: the key LAKERS matches the home team "Los
        // Angeles Lakers". Abbreviations are tested both ways, so a key containing an abbreviation
        // also matches.
        for (Object obj : list2) {
            SiteMatch siteMatch = (SiteMatch) obj;
            String normalizeName2 = normalizeName(siteMatch.homeAbbr);
            String normalizeName3 = normalizeName(siteMatch.awayAbbr);
            String normalizeName4 = normalizeName(siteMatch.homeTeam);
            String normalizeName5 = normalizeName(siteMatch.awayTeam);
            String normalizeName6 = normalizeName(siteMatch.title);
            if (normalizeName2.equals(normalizeName) || normalizeName3.equals(normalizeName) || StringsKt.contains(normalizeName4, normalizeName, false) || StringsKt.contains(normalizeName5, normalizeName, false) || (!normalizeName2.isEmpty() && StringsKt.contains(normalizeName, normalizeName2, false)) || (!normalizeName3.isEmpty() && StringsKt.contains(normalizeName, normalizeName3, false)) || StringsKt.contains(normalizeName6, normalizeName, false)) {
                return (SiteMatch) obj;
            }
        }
        return null;
    }

    /**
     * Canonical form for comparisons: trimmed and upper-cased in the root locale, dots and
     * apostrophes dropped, hyphens turned to spaces, whitespace runs collapsed. Null or blank
     * input gives "". Example: "St. Mary's-Gaels" becomes "ST MARYS GAELS".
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
     * the wnba and college checks keep nfl, nba and ncaab apart. "College Basketball" gives ncaab,
     * "WNBA" gives wnba and "Pro Football" gives nfl. Every key maps to itself, which enrichMatch
     * relies on when it passes keys to findGame. Unrecognized text comes back trimmed and
     * lower-cased.
     */
    public static String sportKey(String str) {
        Intrinsics.checkNotNullParameter(str, "sport");
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String obj = StringsKt.trim(lowerCase).toString();
        return (!StringsKt.contains(obj, "nfl", false) && (!StringsKt.contains(obj, "football", false) || StringsKt.contains(obj, "college", false) || StringsKt.contains(obj, "ncaa", false))) ? (StringsKt.contains(obj, "ncaaf", false) || (StringsKt.contains(obj, "college", false) && StringsKt.contains(obj, "football", false))) ? "ncaaf" : ((StringsKt.contains(obj, "nba", false) && !StringsKt.contains(obj, "wnba", false)) || (StringsKt.contains(obj, "basketball", false) && !StringsKt.contains(obj, "college", false) && !StringsKt.contains(obj, "wnba", false))) ? "nba" : (StringsKt.contains(obj, "ncaab", false) || (StringsKt.contains(obj, "college", false) && StringsKt.contains(obj, "basketball", false))) ? "ncaab" : StringsKt.contains(obj, "wnba", false) ? "wnba" : (StringsKt.contains(obj, "mlb", false) || StringsKt.contains(obj, "baseball", false)) ? "mlb" : (StringsKt.contains(obj, "nhl", false) || StringsKt.contains(obj, "hockey", false)) ? "nhl" : (StringsKt.contains(obj, "epl", false) || StringsKt.contains(obj, "premier", false)) ? "epl" : StringsKt.contains(obj, "mls", false) ? "mls" : (StringsKt.contains(obj, "champions", false) || StringsKt.contains(obj, "uefa", false)) ? "chlg" : (StringsKt.contains(obj, "laliga", false) || StringsKt.contains(obj, "la liga", false)) ? "laliga" : obj : "nfl";
    }

    /**
     * Augments a local match with ESPN data. It looks up by home abbreviation or team, then away,
     * then title, and each lookup may make two network requests.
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
        String str7 = str6 == null ? siteMatch.homeTeam : str6;
        String str8 = str5 == null ? siteMatch.awayTeam : str5;
        SiteMatch siteMatch2 = null;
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
        // With no ESPN game, only logo URLs the match lacks are filled, from the CDN for logo
        // sports that have an abbreviation.
        if (siteMatch2 == null) {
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
            return SiteMatch.copy(siteMatch, null, null, false, null, null, null, null, null, str == null ? siteMatch.homeLogoUrl : str, str2 == null ? siteMatch.awayLogoUrl : str2, null, 5119);
        }
        // Streams from both sides, local ones first, deduplicated by resolutionQuery so the first
        // occurrence is kept.
        List mergeLists = CollectionsKt.plus(siteMatch.streams, siteMatch2.streams);
        Set linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : mergeLists) {
            if (linkedHashSet.add(((SiteStreamKey) obj2).resolutionQuery)) {
                arrayList.add(obj2);
            }
        }
        // The ESPN subtitle, such as a live score, wins; the local subtitle is used only when ESPN
        // has none.
        String str9 = siteMatch2.subtitle;
        if (str9 != null) {
            obj = str9;
        } else {
            obj = siteMatch.subtitle;
        }
        // The result is built from the ESPN game and carries the merged streams.
        return SiteMatch.copy(siteMatch2, null, obj, false, null, null, null, null, null, null, null, arrayList, 4087);
    }
}
