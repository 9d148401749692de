/*
 * Holds an image URL with optional boxed width and height as a value: equals compares all three
 * fields null-safely, hashCode folds them in the same order, and toString prints them.
 */
package app.sling;

import kotlin.jvm.internal.Intrinsics;

public final class SlingImage {
    public final String url;
    public final Integer width;
    public final Integer height;

    public SlingImage(String url, Integer width, Integer height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlingImage)) return false;
        SlingImage other = (SlingImage) o;
        if (!Intrinsics.areEqual(url, other.url)) return false;
        if (!Intrinsics.areEqual(width, other.width)) return false;
        if (!Intrinsics.areEqual(height, other.height)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0 in the (running + hash) * 31 fold; for example url null, width 2
        // and height 3 give (0 + 2) * 31 + 3 = 65.
        String url = this.url;
        int i = (url == null ? 0 : url.hashCode()) * 31;
        Integer width = this.width;
        int i2 = (i + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this.height;
        return i2 + (height == null ? 0 : height.hashCode());
    }

    @Override
    public final String toString() {
        return "SlingImage(url=" + url + ", width=" + width + ", height=" + height + ")";
    }
}
