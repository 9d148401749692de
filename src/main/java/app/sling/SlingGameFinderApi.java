/*
 * Fetches sports league and match listings from a remote game-finder JSON service and parses them
 * into SlingLeague, SlingMatch, SlingOffer, SlingImage and Team objects. The constructor builds
 * one OkHttp client with short timeouts and derives every endpoint URL from a single base.
 * fetchMatchesFromUrl runs a blocking GET with that client and passes a successful body to
 * parseMatchesJson, which calls parseTeam for each side of a match. parseLeaguesJson turns a
 * league listing into leagues, and getDefaultLeagues supplies a fixed list that needs no network.
 * The parsers accept several JSON shapes and alternative key names, turn blank strings into null,
 * and answer blank or malformed text with an empty list instead of throwing.
 */
package app.sling;

import android.util.Log;

import interceptors.InterceptorAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlingGameFinderApi {
    public ArrayList cachedItems;
    public long cachedAtMillis;
    /**
     * Set in the constructor to four hours, which is 14,400,000 ms.
     */
    public final long cacheTtlMillis;
    public final ConcurrentHashMap cache;
    public final String baseUrl;
    public final OkHttpClient httpClient;
    public final long refreshIntervalMillis;
    public final String leaguesUrl;
    public final String matchesUrlTemplate;

    /**
     * Builds the client and the URLs once per instance; nothing here touches the network.
     */
    public SlingGameFinderApi() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect and read each wait at most 4 seconds, while callTimeout caps the whole call at 5
        // seconds, so a fetch fails within about 5 seconds instead of hanging.
        httpClientBuilder.connectTimeout(4L, timeUnit);
        httpClientBuilder.readTimeout(4L, timeUnit);
        httpClientBuilder.callTimeout(5L, timeUnit);
        InterceptorAdapter httpInterceptor = new InterceptorAdapter(1);
        // Both adapters go into OkHttp's application interceptor list, which runs in list order,
        // so the adapter built with 1 sees each request before the one built with 2.
        List interceptors = httpClientBuilder.interceptors();
        interceptors.add(httpInterceptor);
        interceptors.add(new InterceptorAdapter(2));
        // fetchMatchesFromUrl reaches this client through its api argument, so every fetch made
        // with one instance shares its connection pool.
        this.httpClient = new OkHttpClient(httpClientBuilder);
        // The game finder's host is the setting focustv.sling.url (the tests point it at a stand-in), else Sling's.
        this.baseUrl = System.getProperty("focustv.sling.url", "https://www.sling.com") + "/bin/gamefinder";
        // baseUrl already ends in /bin/gamefinder, so this gives the league listing endpoint under
        // it.
        this.leaguesUrl = this.baseUrl + "/leagues.json";
        // The braces are literal text in the string; fetchMatchesFromUrl takes a finished URL, so
        // both placeholders must be replaced before a call.
        this.matchesUrlTemplate = this.baseUrl + "/matches.{league_id}.{date}.json";
        this.cacheTtlMillis = TimeUnit.HOURS.toMillis(4L);
        this.cache = new ConcurrentHashMap();
        // Three minutes, which is 180,000 ms.
        this.refreshIntervalMillis = TimeUnit.MINUTES.toMillis(3L);
    }

    /**
     * Runs a blocking GET on the caller's thread and returns the parsed matches, or an empty list
     * on any HTTP error or any exception except cancellation. leagueId and date only appear in log
     * messages; the URL alone decides what is fetched.
     */
    public static final List fetchMatchesFromUrl(SlingGameFinderApi api, String url, String leagueId, String date) {
        // Kotlin's shared read-only empty list is returned on every failure path, so callers must
        // not try to add to the result.
        List emptyList = EmptyList.INSTANCE;
        try {
            Log.d("SlingGameFinderApi", "[SlingApi] fetchMatchesFromUrl GET " + url + " leagueId=" + leagueId + " date=" + date);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request httpRequest = new Request(requestBuilder);
            // execute() blocks until a response arrives or one of the constructor's timeouts
            // fires; a timeout surfaces as an exception handled by the outer catches.
            Response response = api.httpClient.newCall(httpRequest).execute();
            List result;
            try {
                if (!response.isSuccessful()) {
                    int code = response.code();
                    // A 404 is logged only at debug level and any other error code as a warning,
                    // yet both branches return the same empty list.
                    if (code == 404) {
                        Log.d("SlingGameFinderApi", "[SlingApi] fetchMatchesFromUrl 404 league=" + leagueId + " date=" + date + " url=" + url);
                        result = emptyList;
                    } else {
                        Log.w("SlingGameFinderApi", "[SlingApi] fetchMatchesFromUrl FAILED league=" + leagueId + " date=" + date + " url=" + url + " HTTP=" + code);
                        result = emptyList;
                    }
                } else {
                    ResponseBody responseBody = response.body();
                    // string() reads the whole body into memory; a missing body becomes an empty
                    // string, which parseMatchesJson answers with an empty list.
                    String body = responseBody != null ? responseBody.string() : null;
                    if (body == null) {
                        body = "";
                    }
                    Log.d("SlingGameFinderApi", "[SlingApi] fetchMatchesFromUrl SUCCESS league=" + leagueId + " date=" + date + " url=" + url + " bodyLen=" + body.length());
                    ArrayList parsedMatches = parseMatchesJson(body);
                    Log.d("SlingGameFinderApi", "[SlingApi] fetchMatchesFromUrl parsed " + parsedMatches.size() + " matches from league=" + leagueId + " date=" + date);
                    result = parsedMatches;
                }
            } catch (Throwable t) {
                // Close the response while keeping the original failure
                CloseableKt.closeFinally(response, t);
                // Any failure while reading the body, such as an IOException from string(),
                // reaches the outer catches after the response is closed.
                throw t;
            }
            // On both the success and the HTTP-error paths the response is closed here, which
            // frees its connection for reuse.
            response.close();
            return result;
        } catch (CancellationException e) {
            Log.w("SlingGameFinderApi", new StringBuilder("[SlingApi] fetchMatchesFromUrl CANCELLED league=").append(leagueId).append(" date=").append(date).append(" url=").append(url).toString(), e);
            throw e;
        } catch (Exception e) {
            Log.e("SlingGameFinderApi", new StringBuilder("[SlingApi] fetchMatchesFromUrl EXCEPTION league=").append(leagueId).append(" date=").append(date).append(" url=").append(url).append(" msg=").append(e.getMessage()).toString(), e);
            return emptyList;
        }
    }

    /**
     * Returns nine built-in leagues without any network access. Arguments follow the SlingLeague
     * order used by parseLeaguesJson (id, name, nickName, shortName, fullName, sportsId,
     * sportsName, sportsAbbreviation, logoUrl), so every default has null nickName, sportsId and
     * logoUrl.
     */
    public static final List getDefaultLeagues(SlingGameFinderApi api) {
        SlingLeague[] leagues = new SlingLeague[9];
        // parseMatchesJson compares against this same MLB id when it picks matches for its MLB
        // debug log.
        leagues[0] = new SlingLeague("GN1CZ62RQT2X0R8", "MLB", null, "MLB", "Major League Baseball", null, "Baseball", "MLB", null);
        leagues[1] = new SlingLeague("GN1CZ62RQT2XNFL", "NFL", null, "NFL", "National Football League", null, "Football", "NFL", null);
        leagues[2] = new SlingLeague("GN1CZ62RQT2XNBA", "NBA", null, "NBA", "National Basketball Association", null, "Basketball", "NBA", null);
        leagues[3] = new SlingLeague("GN1CZ62RQT2XWNB", "WNBA", null, "WNBA", "Women's National Basketball Association", null, "Basketball", "WNBA", null);
        leagues[4] = new SlingLeague("GN1CZ62RQT2XNHL", "NHL", null, "NHL", "National Hockey League", null, "Hockey", "NHL", null);
        leagues[5] = new SlingLeague("GN1CZ62RQT2XEPL", "Premier League", null, "EPL", "English Premier League", null, "Soccer", "EPL", null);
        leagues[6] = new SlingLeague("GN1CZ62RQT2XMLS", "MLS", null, "MLS", "Major League Soccer", null, "Soccer", "MLS", null);
        leagues[7] = new SlingLeague("GN1CZ62RQT2XCFB", "NCAA Football", null, "NCAAF", "NCAA College Football", null, "Football", "NCAAF", null);
        leagues[8] = new SlingLeague("GN1CZ62RQT2XCBB", "NCAA Basketball", null, "NCAAB", "NCAA College Basketball", null, "Basketball", "NCAAB", null);
        // listOf over an array gives a fixed-size list, so callers cannot add or remove leagues.
        return CollectionsKt.listOf(leagues);
    }

    /**
     * Tries three object shapes in order: result.leagues, a top-level leagues array, then result
     * itself as an array. If none of them matches, or the text is not a JSON object, the whole
     * text is parsed as a bare array. Entries that are not objects or that have no id are skipped.
     */
    public static final ArrayList parseLeaguesJson(SlingGameFinderApi api, String json) {
        ArrayList leagues = new ArrayList();
        // Blank input returns the empty list at once, before any JSON parsing.
        if (StringsKt.isBlank(json)) {
            return leagues;
        }
        // A parse failure is kept as a failure marker and treated as "no array"
        Object leaguesArray;
        try {
            JSONObject root = new JSONObject(json);
            JSONObject result = root.optJSONObject("result");
            // When result exists but has no leagues array, the search moves on to the root keys
            // instead of stopping.
            if (result == null || (leaguesArray = result.optJSONArray("leagues")) == null) {
                leaguesArray = root.optJSONArray("leagues");
                if (leaguesArray == null) {
                    leaguesArray = root.optJSONArray("result");
                }
            }
        } catch (Throwable th) {
            leaguesArray = ResultKt.createFailure(th);
        }
        // Only a non-failure value is cast, so a parse error never reaches the loop; for example
        // the text [{"id":"A"}] fails as an object here and is picked up by the bare-array parse
        // below.
        JSONArray jsonArray = (JSONArray) (leaguesArray instanceof Result.Failure ? null : leaguesArray);
        if (jsonArray == null) {
            Object parsedArray;
            try {
                parsedArray = new JSONArray(json);
            } catch (Throwable th) {
                parsedArray = ResultKt.createFailure(th);
            }
            jsonArray = (JSONArray) (parsedArray instanceof Result.Failure ? null : parsedArray);
            if (jsonArray == null) {
                // Text that fits neither shape yields an empty list.
                return leagues;
            }
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject leagueObject = jsonArray.optJSONObject(i);
            if (leagueObject != null) {
                // optString returns an empty string for a missing key, so blank checks rather than
                // null checks drive each fallback; league_id wins over id.
                String leagueId = leagueObject.optString("league_id");
                if (StringsKt.isBlank(leagueId)) {
                    leagueId = leagueObject.optString("id");
                }
                if (StringsKt.isBlank(leagueId)) {
                    leagueId = null;
                }
                if (leagueId != null) {
                    String name = leagueObject.optString("default_name");
                    if (StringsKt.isBlank(name)) {
                        name = leagueObject.optString("name");
                    }
                    if (StringsKt.isBlank(name)) {
                        name = null;
                    }
                    // A league with no name keeps its id as the name, so {"id":"X"} gives a league
                    // named X.
                    if (name == null) {
                        name = leagueId;
                    }
                    JSONObject images = leagueObject.optJSONObject("images");
                    // Reads images.logo.url first. If images.logo is an object without url,
                    // optString gives an empty string, the string fallback below is skipped, and
                    // the blank is cleared to null further down.
                    String logoUrl = (images == null || (images = images.optJSONObject("logo")) == null) ? null : images.optString("url");
                    if (logoUrl == null) {
                        JSONObject imagesObject = leagueObject.optJSONObject("images");
                        // Covers images.logo given directly as a string instead of an object.
                        logoUrl = imagesObject != null ? imagesObject.optString("logo") : null;
                    }
                    String nickName = leagueObject.optString("nick_name");
                    if (StringsKt.isBlank(nickName)) {
                        nickName = null;
                    }
                    String shortName = leagueObject.optString("short_name");
                    if (StringsKt.isBlank(shortName)) {
                        shortName = null;
                    }
                    String fullName = leagueObject.optString("full_name");
                    if (StringsKt.isBlank(fullName)) {
                        fullName = null;
                    }
                    String sportsId = leagueObject.optString("sports_id");
                    if (StringsKt.isBlank(sportsId)) {
                        sportsId = null;
                    }
                    String sportsName = leagueObject.optString("sports_name");
                    if (StringsKt.isBlank(sportsName)) {
                        sportsName = null;
                    }
                    String sportsAbbreviationValue = leagueObject.optString("sports_abbreviation");
                    String sportsAbbreviation = StringsKt.isBlank(sportsAbbreviationValue) ? null : sportsAbbreviationValue;
                    // logoUrl is the one optional field not blank-checked where it is read, so it
                    // is cleared here; the other optional fields are already null when blank.
                    if (logoUrl != null && StringsKt.isBlank(logoUrl)) {
                        logoUrl = null;
                    }
                    leagues.add(new SlingLeague(leagueId, name, nickName, shortName, fullName, sportsId, sportsName, sportsAbbreviation, logoUrl));
                }
            }
        }
        return leagues;
    }

    /**
     * Uses the same lookup as parseLeaguesJson plus one more shape, data.matches, tried after a
     * result array. Every object entry yields a match even when it has no id, because a positional
     * id is assigned. Each match carries its home and away Team from parseTeam and its list of
     * offers.
     */
    public static ArrayList parseMatchesJson(String json) {
        ArrayList matches = new ArrayList();
        if (StringsKt.isBlank(json)) {
            Log.w("SlingGameFinderApi", "[SlingDeserialization] Empty or blank JSON string provided to parseMatchesJson");
            return matches;
        }
        // A parse failure is kept as a failure marker and treated as "no array"
        Object matchesArray;
        try {
            JSONObject root = new JSONObject(json);
            JSONObject result = root.optJSONObject("result");
            if (result == null || (matchesArray = result.optJSONArray("matches")) == null) {
                matchesArray = root.optJSONArray("matches");
                if (matchesArray == null) {
                    matchesArray = root.optJSONArray("result");
                    if (matchesArray == null) {
                        JSONObject data = root.optJSONObject("data");
                        matchesArray = data != null ? data.optJSONArray("matches") : null;
                    }
                }
            }
        } catch (Throwable th) {
            matchesArray = ResultKt.createFailure(th);
        }
        JSONArray jsonArray = (JSONArray) (matchesArray instanceof Result.Failure ? null : matchesArray);
        if (jsonArray == null) {
            Object parsedArray;
            try {
                parsedArray = new JSONArray(json);
            } catch (Throwable th) {
                parsedArray = ResultKt.createFailure(th);
            }
            jsonArray = (JSONArray) (parsedArray instanceof Result.Failure ? null : parsedArray);
        }
        if (jsonArray == null) {
            // Only the first 300 characters are logged, so a large malformed body does not flood
            // the log.
            Log.w("SlingGameFinderApi", "[SlingDeserialization] Failed to extract JSONArray from response. JSON snippet: ".concat(StringsKt.take(json, 300)));
            return matches;
        }
        Log.d("SlingGameFinderApi", "[SlingDeserialization] Found " + jsonArray.length() + " raw match objects in JSON array");
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject matchObject = jsonArray.optJSONObject(i);
            if (matchObject != null) {
                // Id keys are tried in the order match_id, id, game_id, event_id.
                String matchId = matchObject.optString("match_id");
                if (StringsKt.isBlank(matchId)) {
                    matchId = matchObject.optString("id");
                }
                if (StringsKt.isBlank(matchId)) {
                    matchId = matchObject.optString("game_id");
                }
                if (StringsKt.isBlank(matchId)) {
                    matchId = matchObject.optString("event_id");
                }
                if (StringsKt.isBlank(matchId)) {
                    // Uses the array index, which counts skipped non-object slots, so a third
                    // element with no id becomes match-2; such ids are unique only within one
                    // response.
                    matchId = "match-" + i;
                }
                String leagueId = matchObject.optString("league_id");
                if (StringsKt.isBlank(leagueId)) {
                    leagueId = matchObject.optString("leagueId");
                }
                if (StringsKt.isBlank(leagueId)) {
                    leagueId = null;
                }
                String sportsNameValue = matchObject.optString("sports_name");
                if (StringsKt.isBlank(sportsNameValue)) {
                    sportsNameValue = matchObject.optString("sport_name");
                }
                if (StringsKt.isBlank(sportsNameValue)) {
                    sportsNameValue = matchObject.optString("sport");
                }
                String sportsName = StringsKt.isBlank(sportsNameValue) ? null : sportsNameValue;
                String sportsAbbreviation = matchObject.optString("sports_abbreviation");
                if (StringsKt.isBlank(sportsAbbreviation)) {
                    sportsAbbreviation = matchObject.optString("sport_abbreviation");
                }
                if (StringsKt.isBlank(sportsAbbreviation)) {
                    sportsAbbreviation = matchObject.optString("sport_abbr");
                }
                if (StringsKt.isBlank(sportsAbbreviation)) {
                    sportsAbbreviation = null;
                }
                String leagueFullNameValue = matchObject.optString("league_full_name");
                if (StringsKt.isBlank(leagueFullNameValue)) {
                    leagueFullNameValue = matchObject.optString("league_name");
                }
                String leagueFullName = StringsKt.isBlank(leagueFullNameValue) ? null : leagueFullNameValue;
                String leagueShortName = matchObject.optString("league_short_name");
                if (StringsKt.isBlank(leagueShortName)) {
                    leagueShortName = matchObject.optString("league_short");
                }
                if (StringsKt.isBlank(leagueShortName)) {
                    leagueShortName = null;
                }
                String leagueNickNameValue = matchObject.optString("league_nick_name");
                String leagueNickName = StringsKt.isBlank(leagueNickNameValue) ? null : leagueNickNameValue;
                JSONObject leagueImages = matchObject.optJSONObject("league_images");
                // The league logo comes from league_images.logo.url, else from
                // images.league_logo.url; a blank result is cleared to null further down.
                String leagueLogoUrl = (leagueImages == null || (leagueImages = leagueImages.optJSONObject("logo")) == null) ? null : leagueImages.optString("url");
                if (leagueLogoUrl == null) {
                    JSONObject images = matchObject.optJSONObject("images");
                    if (images != null) {
                        JSONObject leagueLogo = images.optJSONObject("league_logo");
                        leagueLogoUrl = leagueLogo != null ? leagueLogo.optString("url") : null;
                    } else {
                        leagueLogoUrl = null;
                    }
                }
                JSONObject homeTeamObject = matchObject.optJSONObject("home_team");
                // Tries home_team, homeTeam, then home; parseTeam returns null when none of them
                // is an object, so homeTeam may be null.
                if (homeTeamObject == null && (homeTeamObject = matchObject.optJSONObject("homeTeam")) == null) {
                    homeTeamObject = matchObject.optJSONObject("home");
                }
                Team homeTeam = parseTeam(homeTeamObject);
                JSONObject awayTeamObject = matchObject.optJSONObject("away_team");
                if (awayTeamObject == null && (awayTeamObject = matchObject.optJSONObject("awayTeam")) == null) {
                    awayTeamObject = matchObject.optJSONObject("away");
                }
                Team awayTeam = parseTeam(awayTeamObject);
                // The start time prefers the scheduled UTC value, then start_time_utc, start_time
                // and startTime; the actual start and end times have no fallbacks.
                String startTime = matchObject.optString("schedule_start_time_utc");
                if (StringsKt.isBlank(startTime)) {
                    startTime = matchObject.optString("start_time_utc");
                }
                if (StringsKt.isBlank(startTime)) {
                    startTime = matchObject.optString("start_time");
                }
                if (StringsKt.isBlank(startTime)) {
                    startTime = matchObject.optString("startTime");
                }
                if (StringsKt.isBlank(startTime)) {
                    startTime = null;
                }
                String actualStartValue = matchObject.optString("actual_start_time_utc");
                String actualStartTime = StringsKt.isBlank(actualStartValue) ? null : actualStartValue;
                String actualEndValue = matchObject.optString("actual_end_time_utc");
                String actualEndTime = StringsKt.isBlank(actualEndValue) ? null : actualEndValue;
                String startDateValue = matchObject.optString("start_date_local");
                if (StringsKt.isBlank(startDateValue)) {
                    startDateValue = matchObject.optString("date");
                }
                String startDate = StringsKt.isBlank(startDateValue) ? null : startDateValue;
                String status = matchObject.optString("schedule_status");
                if (StringsKt.isBlank(status)) {
                    status = matchObject.optString("status");
                }
                if (StringsKt.isBlank(status)) {
                    status = null;
                }
                String resultStatusValue = matchObject.optString("result_status");
                String resultStatus = StringsKt.isBlank(resultStatusValue) ? null : resultStatusValue;
                JSONObject venue = matchObject.optJSONObject("venue");
                // The venue name comes from venue.names.default, else venue.name. When names
                // exists without default, the empty string skips the second lookup and is cleared
                // to null further down.
                String venueName = (venue == null || (venue = venue.optJSONObject("names")) == null) ? null : venue.optString("default");
                if (venueName == null) {
                    JSONObject venueObject = matchObject.optJSONObject("venue");
                    venueName = venueObject != null ? venueObject.optString("name") : null;
                }
                // The first of offers, channels or airings that is present is used even if it is
                // empty; later keys are then not read.
                JSONArray offersArray = matchObject.optJSONArray("offers");
                if (offersArray == null) {
                    offersArray = matchObject.optJSONArray("channels");
                    if (offersArray == null) {
                        offersArray = matchObject.optJSONArray("airings");
                    }
                }
                ArrayList offers = new ArrayList();
                if (offersArray != null) {
                    int offersLength = offersArray.length();
                    for (int j = 0; j < offersLength; j++) {
                        JSONObject offerObject = offersArray.optJSONObject(j);
                        if (offerObject != null) {
                            String callSignValue = offerObject.optString("channel_call_sign");
                            String callSign = StringsKt.isBlank(callSignValue) ? null : callSignValue;
                            String channelGuidValue = offerObject.optString("channel_guid");
                            String channelGuid = StringsKt.isBlank(channelGuidValue) ? null : channelGuidValue;
                            String qvtValue = offerObject.optString("qvt");
                            String qvt = StringsKt.isBlank(qvtValue) ? null : qvtValue;
                            String titleValue = offerObject.optString("title");
                            String title = StringsKt.isBlank(titleValue) ? null : titleValue;
                            String descriptionValue = offerObject.optString("description");
                            String description = StringsKt.isBlank(descriptionValue) ? null : descriptionValue;
                            String affiliateNameValue = offerObject.optString("channel_network_affiliate_name");
                            String affiliateName = StringsKt.isBlank(affiliateNameValue) ? null : affiliateNameValue;
                            // is_live defaults to false when it is missing.
                            boolean isLive = offerObject.optBoolean("is_live", false);
                            JSONObject channelImage = offerObject.optJSONObject("channel_image");
                            SlingImage slingImage = null;
                            if (channelImage != null) {
                                String imageUrl = channelImage.optString("url");
                                if (StringsKt.isBlank(imageUrl)) {
                                    imageUrl = null;
                                }
                                int width = channelImage.optInt("w");
                                // optInt gives 0 for a missing or non-numeric value, so a width or
                                // height of zero or less is stored as null rather than as a size.
                                Integer widthValue = width > 0 ? Integer.valueOf(width) : null;
                                int height = channelImage.optInt("h");
                                slingImage = new SlingImage(imageUrl, widthValue, height > 0 ? Integer.valueOf(height) : null);
                            }
                            // An offer whose fields are all blank is still kept; only non-object
                            // entries are skipped.
                            offers.add(new SlingOffer(callSign, slingImage, channelGuid, qvt, title, description, affiliateName, isLive));
                        }
                    }
                }
                String sportsId = matchObject.optString("sports_id");
                if (StringsKt.isBlank(sportsId)) {
                    sportsId = matchObject.optString("sport_id");
                }
                if (StringsKt.isBlank(sportsId)) {
                    sportsId = null;
                }
                if (leagueLogoUrl != null && StringsKt.isBlank(leagueLogoUrl)) {
                    leagueLogoUrl = null;
                }
                if (venueName != null && StringsKt.isBlank(venueName)) {
                    venueName = null;
                }
                matches.add(new SlingMatch(leagueId, matchId, sportsId, sportsName, sportsAbbreviation, leagueFullName, leagueShortName, leagueNickName, leagueLogoUrl, homeTeam, awayTeam, startTime, actualStartTime, actualEndTime, startDate, status, resultStatus, venueName, offers));
                // Matches on the abbreviation or league short name ignoring case, or on the exact
                // default MLB id. It only writes a debug line and leaves the result unchanged.
                if (StringsKt.equals(sportsAbbreviation, "MLB", true) || StringsKt.equals(leagueShortName, "MLB", true) || Intrinsics.areEqual(leagueId, "GN1CZ62RQT2X0R8")) {
                    // matches.size() is read after the add, so the first match logged is numbered
                    // 1.
                    StringBuilder builder = new StringBuilder("[SlingDeserialization-MLB] Parsed MLB match #").append(matches.size()).append(": id=").append(matchId).append(", ");
                    // Each side is labeled by its abbreviation, else its short name, else null,
                    // which gives lines such as AAA @ BBB.
                    String awayLabel = awayTeam != null ? awayTeam.abbreviation : null;
                    if (awayLabel == null) {
                        awayLabel = awayTeam != null ? awayTeam.shortName : null;
                    }
                    StringBuilder builder2 = builder.append(awayLabel).append(" @ ");
                    String homeLabel = homeTeam != null ? homeTeam.abbreviation : null;
                    if (homeLabel == null) {
                        homeLabel = homeTeam != null ? homeTeam.shortName : null;
                    }
                    Log.d("SlingGameFinderApi", builder2.append(homeLabel).append(", offersCount=").append(offers.size()).append(", status=").append(status).append(", startTime=").append(startTime).toString());
                }
            }
        }
        Log.d("SlingGameFinderApi", "[SlingDeserialization] Completed parsing: totalMatches=" + matches.size());
        return matches;
    }

    /**
     * Builds a Team from one team object, or returns null for a null object. Each field tries
     * several key names and blanks become null; logo and jersey URLs come from nested images
     * objects.
     */
    public static Team parseTeam(JSONObject teamObject) {
        if (teamObject == null) {
            return null;
        }
        String teamIdValue = teamObject.optString("team_id");
        if (StringsKt.isBlank(teamIdValue)) {
            teamIdValue = teamObject.optString("id");
        }
        String teamId = StringsKt.isBlank(teamIdValue) ? null : teamIdValue;
        String fullName = teamObject.optString("team_full_name");
        // The full name falls back through full_name, name and team_name. The short name also ends
        // with name, so a team that has only name gets it in both fields.
        if (StringsKt.isBlank(fullName)) {
            fullName = teamObject.optString("full_name");
        }
        if (StringsKt.isBlank(fullName)) {
            fullName = teamObject.optString("name");
        }
        if (StringsKt.isBlank(fullName)) {
            fullName = teamObject.optString("team_name");
        }
        if (StringsKt.isBlank(fullName)) {
            fullName = null;
        }
        String shortName = teamObject.optString("team_short_name");
        if (StringsKt.isBlank(shortName)) {
            shortName = teamObject.optString("short_name");
        }
        if (StringsKt.isBlank(shortName)) {
            shortName = teamObject.optString("name");
        }
        if (StringsKt.isBlank(shortName)) {
            shortName = null;
        }
        String abbreviation = teamObject.optString("team_abbreviation");
        if (StringsKt.isBlank(abbreviation)) {
            abbreviation = teamObject.optString("abbreviation");
        }
        if (StringsKt.isBlank(abbreviation)) {
            abbreviation = teamObject.optString("abbr");
        }
        if (StringsKt.isBlank(abbreviation)) {
            abbreviation = null;
        }
        if (abbreviation == null) {
            // With no abbreviation key, the first three characters of the short name are used,
            // else those of the full name; a short name of Sharks gives Sha, and take returns a
            // shorter string whole.
            abbreviation = shortName != null ? StringsKt.take(shortName, 3) : null;
            if (abbreviation == null) {
                abbreviation = fullName != null ? StringsKt.take(fullName, 3) : null;
            }
        }
        JSONObject images = teamObject.optJSONObject("images");
        // The logo is images.team_logo.url, else images.team_logo as a string; logo_url is read
        // only when there is no images object at all.
        String logoUrl = (images == null || (images = images.optJSONObject("team_logo")) == null) ? null : images.optString("url");
        if (logoUrl == null) {
            JSONObject imagesObject = teamObject.optJSONObject("images");
            logoUrl = imagesObject != null ? imagesObject.optString("team_logo") : null;
            if (logoUrl == null) {
                String logoUrlValue = teamObject.optString("logo_url");
                logoUrl = logoUrlValue == null ? teamObject.optString("logo") : logoUrlValue;
            }
        }
        JSONObject jerseyImages = teamObject.optJSONObject("images");
        // The jersey URL has one source, images.jersey.url.
        String jerseyUrl = (jerseyImages == null || (jerseyImages = jerseyImages.optJSONObject("jersey")) == null) ? null : jerseyImages.optString("url");
        ArrayList colors = new ArrayList();
        // team_colors is preferred over colors, and only the first array present is read.
        JSONArray colorsArray = teamObject.optJSONArray("team_colors");
        if (colorsArray == null) {
            colorsArray = teamObject.optJSONArray("colors");
        }
        if (colorsArray != null) {
            int length = colorsArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject colorObject = colorsArray.optJSONObject(i);
                // An object element gives its hex value; an object without hex gives an empty
                // string and is dropped, while a plain string element is read through the array's
                // optString.
                String color = colorObject != null ? colorObject.optString("hex") : null;
                if (color == null) {
                    color = colorsArray.optString(i);
                }
                if (color != null && !StringsKt.isBlank(color)) {
                    colors.add(color);
                }
            }
        }
        String typeDetail = teamObject.optString("type_detail");
        // Blank type detail, logo and jersey values become null here; colors is always a list,
        // empty when no colors were found.
        return new Team(teamId, fullName, shortName, abbreviation, StringsKt.isBlank(typeDetail) ? null : typeDetail, (logoUrl == null || StringsKt.isBlank(logoUrl)) ? null : logoUrl, (jerseyUrl == null || StringsKt.isBlank(jerseyUrl)) ? null : jerseyUrl, colors);
    }
}
