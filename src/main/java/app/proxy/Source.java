package app.proxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an embed provider name with its stream id. Either may be null, and equality and hashing
 * accept that.
 */
public final class Source {

    public final String id;
    public final String source;

    /**
     * The arguments are (source, id), the reverse of the field declaration order.
     */
    public Source(String source, String id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Source)) return false;
        Source other = (Source) o;
        return Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.id, other.id);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0. For example, source null and id "a" give 0 * 31 + 97 = 97.
        String str = this.source;
        int hashCode = 0;
        int hashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.id;
        if (str2 != null) {
            hashCode = str2.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Source(source=");
        sb.append(this.source);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
