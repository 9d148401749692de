/*
 * Exposes one preferences DataStore under a fixed file name through a Kotlin property delegate.
 * getDataStore reads that delegate with the Context it is given, and the delegate keeps a single
 * instance, created on first access.
 */
package com.zalvatia.focustv.data;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class PreferencesDataStoreKt {
    public static final KProperty[] $$delegatedProperties;
    public static final ReadOnlyProperty dataStore$delegate;

    static {
        // The property reference is only handed to the delegate's getValue as its KProperty
        // argument.
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(PreferencesDataStoreKt.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        $$delegatedProperties = new KProperty[]{dataStoreProperty};
        // No corruption handler and no migrations are supplied. The store runs on the IO
        // dispatcher under a SupervisorJob, so one failed child job does not cancel the scope.
        dataStore$delegate = PreferenceDataStoreDelegateKt.preferencesDataStore("sling_preferences", null, context -> CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    public static final DataStore getDataStore(Context application) {
        KProperty property = $$delegatedProperties[0];
        return (DataStore) dataStore$delegate.getValue(application, property);
    }
}
