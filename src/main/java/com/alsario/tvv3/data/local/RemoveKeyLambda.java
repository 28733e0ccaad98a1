/*
 * Provides DataStore edit blocks that delete one captured preference key. create binds a copy to
 * the MutablePreferences under edit, invoke runs that copy at once and returns Unit, and
 * invokeSuspend removes the key. Both variants perform the same removal, so variant only decides
 * which variant the copy receives.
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

public final class RemoveKeyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged suspend blocks this instance runs.
    public final int variant;
    public final Preferences.Key key;
    /**
     * Filled in only by create. The instance given to the store keeps it null and serves only to
     * make copies.
     */
    public Object preferences;

    public RemoveKeyLambda(Preferences.Key keyValueStore, Continuation continuation, int i2) {
        super(2, continuation);
        this.variant = i2;
        this.key = keyValueStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        int i2 = this.variant;
        Preferences.Key keyValueStore = this.key;
        // Every variant other than 0 maps to a variant 1 copy.
        switch (i2) {
            case 0:
                RemoveKeyLambda removeKeyLambda = new RemoveKeyLambda(keyValueStore, continuation, 0);
                removeKeyLambda.preferences = obj;
                return removeKeyLambda;
            default:
                RemoveKeyLambda removeKeyLambda2 = new RemoveKeyLambda(keyValueStore, continuation, 1);
                removeKeyLambda2.preferences = obj;
                return removeKeyLambda2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        MutablePreferences preferenceEditor = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                RemoveKeyLambda removeKeyLambda = (RemoveKeyLambda) create(preferenceEditor, continuation);
                Unit unit = Unit.INSTANCE;
                // There is no suspension point inside, so the returned value is ignored and Unit
                // is returned.
                removeKeyLambda.invokeSuspend(unit);
                return unit;
            default:
                RemoveKeyLambda removeKeyLambda2 = (RemoveKeyLambda) create(preferenceEditor, continuation);
                Unit unit2 = Unit.INSTANCE;
                removeKeyLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i2 = this.variant;
        Unit unit = Unit.INSTANCE;
        Preferences.Key keyValueStore = this.key;
        switch (i2) {
            case 0:
                MutablePreferences preferenceEditor = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before the key is touched.
                ResultKt.throwOnFailure(obj);
                preferenceEditor.remove(keyValueStore);
                return unit;
            default:
                MutablePreferences preferenceEditor2 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The same key from the constructor is removed whatever the variant.
                preferenceEditor2.remove(keyValueStore);
                return unit;
        }
    }
}
