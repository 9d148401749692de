package app.elrira;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.y0_2;

import app.sports4.StreamResolver;

import common.StringSearch;
import common.TextMatcher;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the cached alt feed (categories + streams) and refreshes it on demand.
 *
 * <p>The alt site serves all streams in a single JSON document, so the repository caches it:
 * within {@link #REFRESH_INTERVAL_MS} of the last successful refresh the cached data is kept
 * instead of refetching.
 */
public final class ElriRaRepository {

    /** Skip re-fetch unless the last refresh is more than this many ms old. */
    private static final long REFRESH_INTERVAL_MS = 5 * 60 * 1000L;

    public final HttpClient httpClient;
    public final StreamResolver feedSource;
    public final JsonHelper jsonHelper;

    /** Flattened cached state. Replaced while holding the lock on the repository. */
    @NonNull public final ArrayList<MatchResolver> categories = new ArrayList<>();
    /**
     * Keeps feed order. A repeated id replaces the earlier entry here, but both copies stay in
     * their category lists.
     */
    @NonNull public final LinkedHashMap<Integer, ElriRa> streamsById = new LinkedHashMap<>();
    /**
     * 0 forces a fetch on the first call. Only a successful refresh sets it, so after a failure
     * the next call fetches again.
     */
    public volatile long lastRefreshMillis = 0L;

    public ElriRaRepository(@NonNull HttpClient httpClient,
                               @NonNull StreamResolver feedSource,
                               @NonNull JsonHelper jsonHelper) {
        this.httpClient = httpClient;
        this.feedSource = feedSource;
        this.jsonHelper = jsonHelper;
    }

    /** Makes protocol-relative and site-relative URLs absolute. */
    @NonNull
    public static String normalizeUrl(@NonNull String url) {
        if (TextMatcher.startsWith(url, "//", false)) return "https:".concat(url);
        return TextMatcher.startsWith(url, "/", false) ? "https://embedindia.st".concat(url) : url;
    }

    /**
     * Refetches the feed if the cached data is older than {@link #REFRESH_INTERVAL_MS}; otherwise
     * returns immediately. When the fetch or parse fails, the previous data keeps serving.
     */
    @WorkerThread
    public static void refresh(@NonNull ElriRaRepository repository) {
        long now = System.currentTimeMillis();
        // Fresh means at most 300000 ms (5 minutes) old; exactly 5 minutes still skips the fetch.
        if ((now - repository.lastRefreshMillis) <= REFRESH_INTERVAL_MS) {
            return;
        }

        String body = repository.fetchBody("https://api.ppv.st/api/streams", ElriRaApi.HEADERS);
        JSONObject doc = null;
        if (body != null) {
            try {
                doc = new JSONObject(body);
            } catch (Throwable e) {
                // an unparseable body counts as a failed fetch
            }
        }
        if (doc == null) {
            Log.w("FocuTV-Alt", "alt feed fetch failed; keeping previous data");
            return;
        }

        JSONArray streamsArr = doc.optJSONArray("streams");
        // A document without "streams" yields no categories, and that empty result still replaces
        // the cache.
        if (streamsArr == null) streamsArr = new JSONArray();

        ArrayList<MatchResolver> newCategories = new ArrayList<>();
        Map<Integer, ElriRa> newById = new LinkedHashMap<>();
        for (int i = 0, n = streamsArr.length(); i < n; i++) {
            JSONObject catObj = streamsArr.optJSONObject(i);
            // Entries that are not objects are skipped without failing the refresh.
            if (catObj == null) continue;
            String catName = catObj.optString("category");
            // A blank category is stored as null.
            if (StringSearch.isBlank(catName)) catName = null;
            boolean alwaysLive = catObj.optBoolean("always_live", false);
            JSONArray inner = catObj.optJSONArray("streams");
            if (inner == null) inner = new JSONArray();
            ArrayList<ElriRa> streams = new ArrayList<>();
            for (int j = 0, m = inner.length(); j < m; j++) {
                JSONObject sObj = inner.optJSONObject(j);
                if (sObj == null) continue;
                // A missing id reads as -1, so it is dropped together with negative ids.
                int id = sObj.optInt("id", -1);
                if (id < 0) continue;
                String name = sObj.optString("name");
                // Streams without a name are dropped.
                if (StringSearch.isBlank(name)) continue;
                // Missing times become 0, which statusOf treats as unbounded.
                long startsAt = sObj.optLong("starts_at", 0L);
                long endsAt = sObj.optLong("ends_at", 0L);
                String iframe = sObj.optString("iframe");
                // Blank optional strings become null, so consumers only need to test for null.
                if (StringSearch.isBlank(iframe)) iframe = null;
                String tag = sObj.optString("tag");
                if (StringSearch.isBlank(tag)) tag = null;
                String poster = sObj.optString("poster");
                if (StringSearch.isBlank(poster)) poster = null;
                ElriRa s = new ElriRa(
                        id, name,
                        tag,
                        catName,
                        alwaysLive,
                        startsAt,
                        endsAt,
                        iframe,
                        poster);
                streams.add(s);
                newById.put(id, s);
            }
            // A category is kept even when all of its streams were skipped, leaving an empty list.
            newCategories.add(new MatchResolver(catName, streams));
        }

        // Both collections are swapped under one lock, so a reader synchronizing on the repository
        // sees them from the same refresh.
        synchronized (repository) {
            repository.categories.clear();
            repository.categories.addAll(newCategories);
            repository.streamsById.clear();
            repository.streamsById.putAll(newById);
        }
        // Set only after the swap, so a refresh that returns early leaves the old time in place.
        repository.lastRefreshMillis = System.currentTimeMillis();
        Log.d("FocuTV-Alt", "alt refresh: "
                + newCategories.size() + " categories, "
                + newById.size() + " streams");
    }

    /**
     * Classifies a stream as live, upcoming or ended from its start/end bounds, allowing
     * 15 minutes on either side. Streams marked {@code alwaysLive} are always live.
     */
    @NonNull
    public static String statusOf(@NonNull ElriRa s) {
        if (s.alwaysLive) return "live";
        // The grace is 900 s, which is 15 minutes. With startsAt 10000 the stream is upcoming
        // until nowSec 9100. With endsAt 20000 it is ended only after 20900.
        long nowSec = System.currentTimeMillis() / 1000L;
        if (s.startsAt > 0 && nowSec < s.startsAt - 900L) return "upcoming";
        if (s.endsAt > 0 && nowSec > s.endsAt + 900L) return "ended";
        return "live";
    }

    /** GETs {@code url} with the given headers; returns the body of a successful response, else null. */
    @Nullable
    public final String fetchBody(@NonNull String url, @NonNull Map<String, String> headers) {
        y0_2 b = new y0_2(3);
        b.C(url);
        for (Map.Entry<String, String> e : headers.entrySet()) b.m(e.getKey(), e.getValue());
        // Try-with-resources closes the response. An unsuccessful status, a missing body or any
        // thrown error gives null.
        try (HttpResponse res = httpClient.newCall(new HttpRequest(b)).execute()) {
            return res.isSuccessful && res.body != null ? res.body.string() : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
