/*
 * Holds five DataStore edit blocks that write one string setting into PlayerSettingsStore, picked
 * by variant. create builds a copy that carries the store, value and variant and is bound to the
 * MutablePreferences under edit. invoke runs that copy to completion and invokeSuspend does the
 * write. Variants 0 and 3 replace a blank value with a default and always write. Variants 1 and 4
 * remove their key when the value is null or blank. Variant 2 stores the trimmed value as given.
 */
package com.alsario.tvv3.data.local;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PreferenceStringSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged suspend blocks this instance runs.
    public final int variant;
    public Object preferences;
    /**
     * Variants 1 and 4 check this for null. Variants 0, 2 and 3 pass it straight to isBlank or
     * trim, so they need a non-null value.
     */
    public final String value;
    public final PlayerSettingsStore store;

    /**
     * Sets the same three fields as the value-first constructor below. Only the parameter order
     * differs; create uses this one for variants 0, 2 and 3.
     */
    public PreferenceStringSaver(PlayerSettingsStore playerSettingsStore, String str, Continuation continuation, int i2) {
        super(2, continuation);
        this.variant = i2;
        this.store = playerSettingsStore;
        this.value = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        int i2 = this.variant;
        PlayerSettingsStore playerSettingsStore = this.store;
        String str = this.value;
        // Any variant above 3, or below 0, falls to the default branch and becomes variant 4.
        switch (i2) {
            case 0:
                PreferenceStringSaver preferenceStringSaver = new PreferenceStringSaver(playerSettingsStore, str, continuation, 0);
                preferenceStringSaver.preferences = obj;
                return preferenceStringSaver;
            case 1:
                PreferenceStringSaver preferenceStringSaver2 = new PreferenceStringSaver(str, playerSettingsStore, continuation, 1);
                preferenceStringSaver2.preferences = obj;
                return preferenceStringSaver2;
            case 2:
                PreferenceStringSaver preferenceStringSaver3 = new PreferenceStringSaver(playerSettingsStore, str, continuation, 2);
                preferenceStringSaver3.preferences = obj;
                return preferenceStringSaver3;
            case 3:
                PreferenceStringSaver preferenceStringSaver4 = new PreferenceStringSaver(playerSettingsStore, str, continuation, 3);
                preferenceStringSaver4.preferences = obj;
                return preferenceStringSaver4;
            default:
                PreferenceStringSaver preferenceStringSaver5 = new PreferenceStringSaver(str, playerSettingsStore, continuation, 4);
                preferenceStringSaver5.preferences = obj;
                return preferenceStringSaver5;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        MutablePreferences preferenceEditor = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                PreferenceStringSaver preferenceStringSaver = (PreferenceStringSaver) create(preferenceEditor, continuation);
                Unit unit = Unit.INSTANCE;
                // Nothing inside suspends, so the result is ignored and Unit is returned.
                preferenceStringSaver.invokeSuspend(unit);
                return unit;
            case 1:
                PreferenceStringSaver preferenceStringSaver2 = (PreferenceStringSaver) create(preferenceEditor, continuation);
                Unit unit2 = Unit.INSTANCE;
                preferenceStringSaver2.invokeSuspend(unit2);
                return unit2;
            case 2:
                PreferenceStringSaver preferenceStringSaver3 = (PreferenceStringSaver) create(preferenceEditor, continuation);
                Unit unit3 = Unit.INSTANCE;
                preferenceStringSaver3.invokeSuspend(unit3);
                return unit3;
            case 3:
                PreferenceStringSaver preferenceStringSaver4 = (PreferenceStringSaver) create(preferenceEditor, continuation);
                Unit unit4 = Unit.INSTANCE;
                preferenceStringSaver4.invokeSuspend(unit4);
                return unit4;
            default:
                PreferenceStringSaver preferenceStringSaver5 = (PreferenceStringSaver) create(preferenceEditor, continuation);
                Unit unit5 = Unit.INSTANCE;
                preferenceStringSaver5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i2 = this.variant;
        String str = null;
        Unit unit = Unit.INSTANCE;
        PlayerSettingsStore playerSettingsStore = this.store;
        String str2 = this.value;
        switch (i2) {
            case 0:
                MutablePreferences preferenceEditor = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before any write.
                ResultKt.throwOnFailure(obj);
                // Empty and whitespace-only values count as blank and are replaced by device, so
                // deviceKey is always written. For example, "  " stores normalize("device").
                if (StringsKt.isBlank(str2)) {
                    str2 = "device";
                }
                preferenceEditor.set(playerSettingsStore.deviceKey, PlayerSettingsStore.normalize(str2));
                return unit;
            case 1:
                Preferences.Key keyValueStore = playerSettingsStore.audioLanguageKey;
                MutablePreferences preferenceEditor2 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Null or blank gives null, which removes audioLanguageKey below. Any other value
                // is stored in the form returned by normalized.
                String normalized = str2 != null && !StringsKt.isBlank(str2) ? PlayerSettingsStore.normalized(str2) : null;
                if (normalized != null) {
                    preferenceEditor2.set(keyValueStore, normalized);
                } else {
                    preferenceEditor2.remove(keyValueStore);
                }
                return unit;
            case 2:
                MutablePreferences preferenceEditor3 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only surrounding whitespace is stripped, so " 80 " becomes "80". A blank value
                // is stored as an empty string, not removed.
                preferenceEditor3.set(playerSettingsStore.volumeKey, StringsKt.trim((CharSequence) str2).toString());
                return unit;
            case 3:
                MutablePreferences preferenceEditor4 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A blank value falls back to en before normalize, so preferredLanguageKey never
                // ends up unset by this block.
                if (StringsKt.isBlank(str2)) {
                    str2 = "en";
                }
                preferenceEditor4.set(playerSettingsStore.preferredLanguageKey, PlayerSettingsStore.normalize(str2));
                return unit;
            default:
                Preferences.Key keyValueStore2 = playerSettingsStore.subtitleLanguageKey;
                MutablePreferences preferenceEditor5 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null, empty or whitespace-only value leaves str null and clears
                // subtitleLanguageKey. Anything else is normalized and stored.
                if (str2 != null) {
                    if (StringsKt.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        str = PlayerSettingsStore.normalize(str2);
                    }
                }
                if (str != null) {
                    preferenceEditor5.set(keyValueStore2, str);
                } else {
                    preferenceEditor5.remove(keyValueStore2);
                }
                return unit;
        }
    }

    /**
     * A value-first constructor that create uses for variants 1 and 4; it fills the same fields as
     * the constructor above.
     */
    public PreferenceStringSaver(String str, PlayerSettingsStore playerSettingsStore, Continuation continuation, int i2) {
        super(2, continuation);
        this.variant = i2;
        this.value = str;
        this.store = playerSettingsStore;
    }
}
