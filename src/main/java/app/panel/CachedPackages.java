/*
 * Immutable snapshot of TV packages and a string-to-string channel map, tagged with the token used
 * to fetch them and the capture time. Equality and hashing use all four fields. Only token is
 * handled as nullable.
 */
package app.panel;

import kotlin.jvm.internal.Intrinsics;

import com.zalvatia.focustv.data.model.TvPackage;

import java.util.List;
import java.util.Map;

public final class CachedPackages {
    public final long timestamp;
    public final String token;
    public final List<TvPackage> packages;
    public final Map<String, String> channelMap;

    /**
     * No argument is checked here, yet equals and hashCode call methods on packages and
     * channelMap, so both must be non-null.
     */
    public CachedPackages(long timestamp, String token, List<TvPackage> packages, Map<String, String> channelMap) {
        this.timestamp = timestamp;
        this.token = token;
        this.packages = packages;
        this.channelMap = channelMap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CachedPackages) {
                CachedPackages other = (CachedPackages) o;
                if (timestamp == other.timestamp && Intrinsics.areEqual(token, other.token)
                        && packages.equals(other.packages) && channelMap.equals(other.channelMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a null token, an empty packages list (hash 1) and an empty map (hash 0), the result
        // works out to ((hash(timestamp) * 31 * 31) + 1) * 31.
        int hash = Long.hashCode(timestamp) * 31;
        String token = this.token;
        int withToken = (hash + (token == null ? 0 : token.hashCode())) * 31;
        int withPackages = (packages.hashCode() + withToken) * 31;
        return channelMap.hashCode() + withPackages;
    }

    @Override
    public final String toString() {
        return "CachedPackages(timestamp=" + timestamp + ", token=" + token + ", packages=" + packages
                + ", channelMap=" + channelMap + ")";
    }
}
