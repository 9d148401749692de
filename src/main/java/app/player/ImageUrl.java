/*
 * Holds one image URL string and compares and hashes instances by that string alone, so two
 * objects with the same URL, or both null, count as equal.
 */
package app.player;

public final class ImageUrl {
    public final String url;
    
    public ImageUrl(String url) {
        this.url = url;
    }
    
    @java.lang.Override
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof ImageUrl)) {
            return false;
        }
        ImageUrl imageUrl = (ImageUrl) p0;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, imageUrl.url)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // A null URL hashes to 0, which agrees with equals treating two null URLs as equal.
        return this.url == null ? 0 : this.url.hashCode();
    }
    
    @java.lang.Override
    public final java.lang.String toString() {
        return new StringBuilder("ImageUrl(url=").append(this.url).append(')').toString();
    }
}
