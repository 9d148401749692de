/*
 * Names four DataStore entries: a string set of favorite channels, two strings, and a boolean.
 */
package com.zalvatia.focustv.data;

import androidx.datastore.preferences.core.Preferences.Key;

import java.util.Set;

public abstract class PreferenceKeys {
    /**
     * Values are stored under these name strings, so renaming one leaves data already stored under
     * the old name unread.
     */
    public static final Key<Set<String>> favoriteChannelsKey = new Key<>("favorite_channels");
    public static final Key<String> selectedCategoryKey = new Key<>("selected_category");
    public static final Key<String> playbackQualityKey = new Key<>("playback_quality");
    public static final Key<Boolean> pipEnabledKey = new Key<>("is_pip_enabled");
}
