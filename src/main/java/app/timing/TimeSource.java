package app.timing;

/**
 * Abstracts "what time is it now?" so callers don't read the clock directly.
 */
public interface TimeSource {
    /**
     * Returns the current time; the unit is set by the implementation.
     */
    long now();
}
