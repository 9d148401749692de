/*
 * Data-free loading connection state, used through its one shared instance.
 */
package app.sports;

public final class Loading implements ConnectionState {
    public static final Loading instance = new Loading();
}
