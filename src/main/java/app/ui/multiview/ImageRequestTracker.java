package app.ui.multiview;

import java.util.concurrent.ConcurrentHashMap;

// Tracks image keys that are still loading and those that have finished loading.
public abstract class ImageRequestTracker {
    /**
     * ImageLoadTarget moves urls from pendingKeys into completedKeys.
     */
    public static final ConcurrentHashMap.KeySetView pendingKeys = ConcurrentHashMap.newKeySet();
    public static final ConcurrentHashMap.KeySetView completedKeys = ConcurrentHashMap.newKeySet();
}
