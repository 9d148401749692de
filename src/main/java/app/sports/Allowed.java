package app.sports;

/**
 * Field-less connection state: the panel allowed the channel to play. Shared as a single instance.
 */
public final class Allowed implements ConnectionState {
    /**
     * With no equals override, states compare equal only as this one instance.
     */
    public static final Allowed instance = new Allowed();
}
