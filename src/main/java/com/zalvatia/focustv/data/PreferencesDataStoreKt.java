package com.zalvatia.focustv.data;

import com.zalvatia.focustv.FocusTvApplication;

import ge.p_2;

public abstract class PreferencesDataStoreKt {
    public static final me.g_2[] $$delegatedProperties;
    public static final l5.b_2 dataStore$delegate;

    static {
        // Describes the dataStore property by name and getter signature. getDataStore passes this
        // descriptor to the delegate together with the application.
        p_2 dataStoreProperty = new p_2(PreferencesDataStoreKt.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        $$delegatedProperties = new me.g_2[]{dataStoreProperty};
        // Built once, when the class loads, so every getDataStore call goes through this same
        // delegate.
        dataStore$delegate = ie.a_2.H("sling_preferences");
    }

    public static final j5.d_2 getDataStore(FocusTvApplication application) {
        me.g_2 property = $$delegatedProperties[0];
        return dataStore$delegate.a(application, property);
    }
}
