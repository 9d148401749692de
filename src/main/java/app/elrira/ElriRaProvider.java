/*
 * Plugs the alt feed into the app as a site provider that hands out loopback playback URLs. Each
 * constructor builds an HTTP client and a coroutine scope, but only the first one to find no
 * shared AltProviderState under the lock uses them to build the stream resolver, JSON helper,
 * repository, proxy server and state; later instances reuse that state. Feed and category fetches
 * run AltFeedCoroutine on the IO dispatcher group. Both URL methods read the proxy port from the
 * shared state and return null while it is zero or negative.
 */
package app.elrira;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.CommonUtils;

import app.sports3.SiteProvider;

import app.sports4.StreamResolver;

import common.StringSearch;

import coroutine.context.Continuation;

import app.util2.MiscUtils;

import coroutines.BuildersKt;
import coroutines.IoDispatchers;
import coroutines.Job;

import helpers.ColumnContentHelper;

import http.HttpClient;
import http.HttpClientBuilder;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import json.JsonHelper;

import locks.SingletonLock;

import scheduling.DispatcherGroup;
import scheduling.IoDispatcherGroup;

import scopes.CoroutineScope;

import suspend.ContinuationImpl;

/**
 * Site provider for the {@code xyzstreams.st} alt feed.
 *
 * <p>Playable URLs point at a loopback server on the port reported by {@link AltProviderState};
 * when that port isn't available no URL is returned.
 */
public final class ElriRaProvider implements SiteProvider {

    @NonNull public final AltProviderState manager;

    public ElriRaProvider() {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L);
        builder.readTimeout(20L);
        builder.writeTimeout(15L);
        builder.callTimeout(30L);
        HttpClient httpClient = new HttpClient(builder);
        Job job = BuildersKt.createSupervisorJob();
        DispatcherGroup defaultGroup = IoDispatchers.defaultGroup;
        CoroutineScope defaultScope = BuildersKt.createScope(
                MiscUtils.plusContext(
                        job,
                        IoDispatcherGroup.INSTANCE));
        // Shared state is created once per process (double-checked locking).
        SingletonLock lock = AltProviderState.LOCK;
        AltProviderState state = AltProviderState.instance;
        if (state == null) {
            synchronized (lock) {
                state = AltProviderState.instance;
                if (state == null) {
                    StreamResolver resolver = new StreamResolver(httpClient);
                    JsonHelper jsonHelper = new JsonHelper(httpClient);
                    ElriRaRepository repository = new ElriRaRepository(httpClient, resolver, jsonHelper);
                    AltProxyServer server = new AltProxyServer(httpClient, repository);
                    state = AltProviderState.instance = new AltProviderState(repository, server, defaultScope);
                }
            }
        }
        this.manager = state;
    }

    @Override
    @Nullable
    public Object fetchMatches(@NonNull Continuation continuation) {
        DispatcherGroup defaultGroup = IoDispatchers.defaultGroup;
        // Suspends the caller until AltFeedCoroutine finishes on the IO dispatcher group; the only
        // difference from fetchCategories is the last constructor argument, 0 here and 1 there.
        return BuildersKt.withContext(
                IoDispatcherGroup.INSTANCE,
                new AltFeedCoroutine(this, null, 0),
                continuation);
    }

    @Override
    @Nullable
    public Object fetchCategories(@NonNull ContinuationImpl continuation) {
        DispatcherGroup defaultGroup = IoDispatchers.defaultGroup;
        return BuildersKt.withContext(
                IoDispatcherGroup.INSTANCE,
                new AltFeedCoroutine(this, null, 1),
                continuation);
    }

    /**
     * Wraps an arbitrary stream URL in a loopback proxy URL. Returns null when the URL is blank
     * or the loopback port isn't available.
     */
    @Nullable
    @Override
    public String getPlayableUrlForRawUrl(@NonNull String rawUrl) {
        try {
            AltProviderState mgr = this.manager;
            String playable = null;
            // A blank raw URL yields null without reading the port.
            if (!StringSearch.isBlank(rawUrl)) {
                int port = mgr.getProxyPort();
                if (port > 0) {
                    playable = "http://127.0.0.1:" + port + "/manifest?url=" + URLEncoder.encode(rawUrl, "UTF-8");
                }
            }
            Log.d("FocuTV-Alt", "getPlayableUrlForRawUrl rawUrl=" + rawUrl + " -> " + playable);
            return playable;
        } catch (Throwable thrown) {
            // URLEncoder.encode with a charset name declares a checked exception; rethrow lets any
            // failure pass through unchanged without this method declaring it.
            throw rethrow(thrown);
        }
    }

    @Override
    @Nullable
    public String getPlayableUrl(@NonNull String channelId) {
        // The playback id is everything after the last ':' (the whole id when there is none).
        String streamId = StringSearch.substringAfterLast(channelId, ":", channelId);
        AltProviderState mgr = this.manager;
        int port = mgr.getProxyPort();
        String playable = port <= 0 ? null : "http://127.0.0.1:" + port + "/manifest/" + streamId;
        // Logs the id mapping and the result, null included, under the same tag as the raw-URL
        // method.
        ColumnContentHelper.logMessage(
                CommonUtils.buildFourStrings(
                        "getPlayableUrl channelId=", channelId, " -> streamId=", streamId, " -> "),
                playable,
                "FocuTV-Alt");
        return playable;
    }

    @Override
    @NonNull public String getSiteId() { return providerId; }

    @Override
    @Nullable
    public String getProviderName() { return null; }

    @NonNull @Override public String getDisplayName() { return displayName; }
    @NonNull @Override public String getHomeUrl() { return homeUrl; }

    public final String providerId = "xyzstreams-alt";
    public final String displayName = "xyzstreams.st (alt)";
    public final String homeUrl = "https://xyzstreams.st";

    /** Rethrows {@code thrown} unchanged without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
