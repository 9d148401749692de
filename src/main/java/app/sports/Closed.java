/*
 * Data-free connection state, used through its one shared instance.
 */
package app.sports;

public final class Closed implements ConnectionState {
    public static final Closed instance = new Closed();
}
