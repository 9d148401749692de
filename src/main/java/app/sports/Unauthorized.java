package app.sports;

/**
 * Field-less connection state: the panel refused the play request for want of a valid login.
 * Shared as a single instance.
 */
public final class Unauthorized implements ConnectionState {
    public static final Unauthorized instance = new Unauthorized();
}
