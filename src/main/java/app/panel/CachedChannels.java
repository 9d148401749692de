/*
 * Immutable snapshot of a channel list, with the time it was captured, the provider and token it
 * was fetched for, and an access flag. Equality and hashing cover all five fields in the same
 * order, so two snapshots match only if their timestamps also match. Token is the only field
 * compared and hashed in a way that tolerates null.
 */
package app.panel;

import kotlin.jvm.internal.Intrinsics;

import com.zalvatia.focustv.data.model.Channel;

import java.util.List;

public final class CachedChannels {
    public final long timestamp;
    public final String provider;
    public final String token;
    public final List<Channel> channels;
    public final boolean accessAll;

    public CachedChannels(long timestamp, String provider, String token, List<Channel> channels, boolean accessAll) {
        // Only provider is checked, and token may be null; channels must also be non-null, because
        // equals and hashCode call methods on it directly.
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.timestamp = timestamp;
        this.provider = provider;
        this.token = token;
        this.channels = channels;
        this.accessAll = accessAll;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CachedChannels) {
                CachedChannels other = (CachedChannels) o;
                if (timestamp == other.timestamp && Intrinsics.areEqual(provider, other.provider)
                        && Intrinsics.areEqual(token, other.token) && channels.equals(other.channels)
                        && accessAll == other.accessAll) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds timestamp, provider, token (0 when null), channels and accessAll with the
        // multiplier 31, covering the same fields equals compares.
        int hash = ((Long.hashCode(timestamp) * 31) + provider.hashCode()) * 31;
        String token = this.token;
        int withToken = (hash + (token == null ? 0 : token.hashCode())) * 31;
        int withChannels = (channels.hashCode() + withToken) * 31;
        return Boolean.hashCode(accessAll) + withChannels;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CachedChannels(timestamp=").append(timestamp)
                .append(", provider=").append(provider).append(", token=").append(token)
                .append(", channels=").append(channels).append(", accessAll=").append(accessAll).append(')').toString();
    }
}
