package com.zalvatia.focustv.data;

import m5.c_2;

/**
 * This class is only a holder of static keys. Each key is created once, when the class loads.
 */
public abstract class PreferenceKeys {
    public static final c_2 favoriteChannelsKey = new c_2("favorite_channels");
    public static final c_2 selectedCategoryKey = new c_2("selected_category");
    public static final c_2 playbackQualityKey = new c_2("playback_quality");
    public static final c_2 pipEnabledKey = new c_2("is_pip_enabled");
}
