/*
 * Contract for a streaming site: its identity, name and base URL, suspending fetches of matches
 * and streams, a feed key, and the mapping of stream URLs to playable URLs.
 */
package app.sports3;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface SiteProvider {

    String getSiteId();

    String getProviderName();

    String getBaseUrl();

    Object fetchMatches(Continuation continuation);

    Object fetchStreams(Continuation continuation);

    String getFeedKey();

    String getPlayableUrl(String streamUrl);

    /**
     * Unless overridden, this rejects a null rawUrl, logs the call and returns null, meaning raw
     * URLs are not resolved.
     */
    default String getPlayableUrlForRawUrl(String rawUrl) {
        Intrinsics.checkNotNullParameter(rawUrl, "rawUrl");
        Log.d("SportsSiteProvider", "[getPlayableUrlForRawUrl] siteId=" + getSiteId() + " rawUrl=" + rawUrl + " -> null (default impl)");
        return null;
    }
}
