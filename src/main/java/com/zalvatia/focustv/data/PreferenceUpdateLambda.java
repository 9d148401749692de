/*
 * Carries three preference edits in one suspend lambda, chosen by kind: 0 writes the playback
 * quality, 1 toggles a value in the favorites set, and any other kind writes the selected
 * category. Each edit uses the string in $quality. create makes a fresh instance bound to the
 * MutablePreferences argument, and invoke runs it at once through invokeSuspend. No body suspends,
 * so the whole edit finishes inside the invoke call.
 */
package com.zalvatia.focustv.data;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class PreferenceUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The string every body writes: the quality, the value toggled in the favorites set, or the
     * category.
     */
    public final String $quality;
    /**
     * The MutablePreferences being edited; create sets it and invokeSuspend reads it.
     */
    public Object L$0;
    // Selects which of the merged preference updates this instance runs.
    public final int kind;

    public PreferenceUpdateLambda(int kind, String str, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.$quality = str;
    }

    /**
     * Copies kind and $quality into a new instance and attaches the preferences argument. Every
     * kind other than 0 and 1 becomes kind 2.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                PreferenceUpdateLambda preferenceUpdateLambda = new PreferenceUpdateLambda(0, this.$quality, continuation);
                preferenceUpdateLambda.L$0 = obj;
                return preferenceUpdateLambda;
            }
            case 1: {
                PreferenceUpdateLambda preferenceUpdateLambda = new PreferenceUpdateLambda(1, this.$quality, continuation);
                preferenceUpdateLambda.L$0 = obj;
                return preferenceUpdateLambda;
            }
            default: {
                PreferenceUpdateLambda preferenceUpdateLambda = new PreferenceUpdateLambda(2, this.$quality, continuation);
                preferenceUpdateLambda.L$0 = obj;
                return preferenceUpdateLambda;
            }
        }
    }

    /**
     * The first argument is cast to MutablePreferences and the second to Continuation, so a
     * non-null argument of another type throws ClassCastException. The result of invokeSuspend is
     * dropped and Unit is returned.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0: {
                PreferenceUpdateLambda preferenceUpdateLambda = (PreferenceUpdateLambda) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                preferenceUpdateLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PreferenceUpdateLambda preferenceUpdateLambda = (PreferenceUpdateLambda) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                preferenceUpdateLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                PreferenceUpdateLambda preferenceUpdateLambda = (PreferenceUpdateLambda) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                preferenceUpdateLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String value = this.$quality;
        switch (kind) {
            case 0: {
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception when obj is a failed Result, so a failed
                // resumption never reaches the write.
                ResultKt.throwOnFailure(obj);
                mutablePreferences.set(PreferenceKeys.playbackQualityKey, value);
                return unit;
            }
            case 1: {
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Preferences.Key favoritesKey = PreferenceKeys.favoriteChannelsKey;
                // get returns null when the key has never been written.
                Set favorites = (Set) mutablePreferences.get(favoritesKey);
                // When no set is stored yet, an empty set is used in its place before the toggle.
                if (favorites == null) {
                    favorites = SetsKt.emptySet();
                }
                // Toggles the value: removes its first occurrence if present, otherwise adds it.
                if (favorites.contains(value)) {
                    // A new set is built rather than editing the stored one, which may be
                    // read-only, as the emptySet fallback is. Example: stored {a, b, c} with value
                    // b gives {a, c}, still in the original order.
                    Collection remaining = new LinkedHashSet<>(MapsKt.mapCapacity(favorites.size()));
                    int removed = 0;
                    for (Object item : favorites) {
                        int keep;
                        // removed becomes 1 after the first equal item, so every later item is
                        // kept without another comparison.
                        if (removed == 0 && Intrinsics.areEqual(item, value)) {
                            removed = 1;
                            keep = 0;
                        } else {
                            keep = 1;
                        }
                        if (keep != 0) {
                            remaining.add(item);
                        }
                    }
                    mutablePreferences.set(favoritesKey, remaining);
                } else {
                    // Sized for one extra element; the stored items are copied in order and the
                    // value is appended last. Example: stored {a, b} with value c gives {a, b, c}.
                    AbstractCollection updated = new LinkedHashSet<>(MapsKt.mapCapacity(favorites.size() + 1));
                    updated.addAll((Collection) favorites);
                    updated.add(value);
                    mutablePreferences.set(favoritesKey, updated);
                }
                return unit;
            }
            default: {
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Every kind other than 0 and 1 lands here and overwrites the selected category.
                mutablePreferences.set(PreferenceKeys.selectedCategoryKey, value);
                return unit;
            }
        }
    }
}
