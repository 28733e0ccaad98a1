/*
 * Holds two DataStore edit blocks that write a list into ProfileImageStore preferences, picked by
 * variant. create copies the captured list, store and variant into a new instance bound to the
 * MutablePreferences being edited. invoke runs that copy straight through invokeSuspend, which
 * does the writes. Variant 0 keeps visibilityKey and countKey in step, and variant 1 touches only
 * savedListKey. In both variants an empty list removes the keys instead of writing an encoded
 * empty list.
 */
package com.alsario.tvv3.data.local;

import androidx.datastore.preferences.core.MutablePreferences;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveListContinuation extends SuspendLambda implements Function2 {
    // Selects which of the merged suspend blocks this instance runs.
    public final int variant;
    /**
     * The MutablePreferences of the current edit. Only create sets it, so invokeSuspend must run
     * on an instance made by create, never on the one first handed to the store.
     */
    public Object preferences;
    public final List pages;
    public final ProfileImageStore store;

    public SaveListContinuation(List list, ProfileImageStore profileImageStore, Continuation continuation, int i2) {
        super(2, continuation);
        this.variant = i2;
        this.pages = list;
        this.store = profileImageStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        int i2 = this.variant;
        ProfileImageStore profileImageStore = this.store;
        List list = this.pages;
        // Every variant other than 0 builds a variant 1 copy, so any other value behaves as 1 from
        // here on.
        switch (i2) {
            case 0:
                SaveListContinuation saveListContinuation = new SaveListContinuation(list, profileImageStore, continuation, 0);
                saveListContinuation.preferences = obj;
                return saveListContinuation;
            default:
                SaveListContinuation saveListContinuation2 = new SaveListContinuation(list, profileImageStore, continuation, 1);
                saveListContinuation2.preferences = obj;
                return saveListContinuation2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        MutablePreferences preferenceEditor = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                SaveListContinuation saveListContinuation = (SaveListContinuation) create(preferenceEditor, continuation);
                Unit unit = Unit.INSTANCE;
                // The block never suspends, so the result of invokeSuspend is dropped and Unit is
                // returned directly.
                saveListContinuation.invokeSuspend(unit);
                return unit;
            default:
                SaveListContinuation saveListContinuation2 = (SaveListContinuation) create(preferenceEditor, continuation);
                Unit unit2 = Unit.INSTANCE;
                saveListContinuation2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i2 = this.variant;
        Unit unit = Unit.INSTANCE;
        ProfileImageStore profileImageStore = this.store;
        List list = this.pages;
        switch (i2) {
            case 0:
                MutablePreferences preferenceEditor = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before any preference is touched.
                ResultKt.throwOnFailure(obj);
                // An empty list clears both keys together, so a reader never sees a count without
                // its encoded list, or the reverse.
                if (list.isEmpty()) {
                    preferenceEditor.remove(profileImageStore.visibilityKey);
                    preferenceEditor.remove(profileImageStore.countKey);
                } else {
                    preferenceEditor.set(profileImageStore.visibilityKey, profileImageStore.serializer.encode(list));
                    // countKey is derived from the same list that was just encoded, which keeps
                    // the two keys describing one list.
                    preferenceEditor.set(profileImageStore.countKey, wd.p_2.b0(list));
                }
                return unit;
            default:
                MutablePreferences preferenceEditor2 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Variant 1 follows the same empty-means-remove rule, but only for savedListKey.
                if (list.isEmpty()) {
                    preferenceEditor2.remove(profileImageStore.savedListKey);
                } else {
                    preferenceEditor2.set(profileImageStore.savedListKey, profileImageStore.serializer.encode(list));
                }
                return unit;
        }
    }
}
