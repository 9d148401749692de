/*
 * Connection state reporting how many connections are active against the allowed maximum, with
 * value equality on both counts.
 */
package app.sports;

public final class MaxConnections implements ConnectionState {
    /**
     * Neither count is checked: any int is accepted, including negative values or an active count
     * above the maximum.
     */
    public final int activeConnections;
    public final int maxConnections;

    public MaxConnections(int activeConnections, int maxConnections) {
        this.activeConnections = activeConnections;
        this.maxConnections = maxConnections;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxConnections)) {
            return false;
        }
        MaxConnections maxConnections = (MaxConnections) other;
        if (this.activeConnections != maxConnections.activeConnections) {
            return false;
        }
        if (this.maxConnections != maxConnections.maxConnections) {
            return false;
        }
        return true;
    }

    /**
     * Example: active 2 and max 5 give 2 * 31 + 5 = 67.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.activeConnections);
        return Integer.hashCode(this.maxConnections) + (hashCode * 31);
    }

    public final String toString() {
        // Labels read active= and max= rather than the field names, e.g. MaxConnections(active=2,
        // max=5).
        StringBuilder sb2 = new StringBuilder("MaxConnections(active=");
        sb2.append(this.activeConnections);
        sb2.append(", max=");
        return sb2.append(this.maxConnections).append(')').toString();
    }
}
