package app.sports;

/**
 * Result of waiting for a channel's realtime connection: Closed, Loading or MaxConnections.
 */
public interface ConnectionState {
}
