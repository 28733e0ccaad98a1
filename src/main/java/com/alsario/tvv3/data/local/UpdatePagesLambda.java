/*
 * Holds two DataStore edit blocks for ProfileLockStore, each keyed by an index. Variant 0 rewrites
 * the stored pages after passing them to wd.u_2.N with an IdMatchPredicate for the index, then
 * resets indexKey to 1 if it held that index. Variant 1 only stores the index under indexKey.
 * create copies the store and index into a new instance bound to the MutablePreferences under
 * edit, and invoke runs it at once.
 */
package com.alsario.tvv3.data.local;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.StringAppender;

public final class UpdatePagesLambda extends SuspendLambda implements Function2 {
    // Selects which of the merged suspend blocks this instance runs.
    public final int variant;
    /**
     * In variant 0 this is compared with indexKey, and in variant 1 it is written to indexKey;
     * create passes it to the copy unchanged.
     */
    public final int index;
    public Object preferences;
    public final ProfileLockStore store;

    public UpdatePagesLambda(ProfileLockStore profileLockStore, int i2, Continuation continuation, int i3) {
        super(2, continuation);
        this.variant = i3;
        this.store = profileLockStore;
        this.index = i2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        int i2 = this.variant;
        int i3 = this.index;
        ProfileLockStore profileLockStore = this.store;
        switch (i2) {
            // Every variant other than 0 builds a variant 1 copy.
            case 0:
                UpdatePagesLambda updatePagesLambda = new UpdatePagesLambda(profileLockStore, i3, continuation, 0);
                updatePagesLambda.preferences = obj;
                return updatePagesLambda;
            default:
                UpdatePagesLambda updatePagesLambda2 = new UpdatePagesLambda(profileLockStore, i3, continuation, 1);
                updatePagesLambda2.preferences = obj;
                return updatePagesLambda2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        MutablePreferences preferenceEditor = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                UpdatePagesLambda updatePagesLambda = (UpdatePagesLambda) create(preferenceEditor, continuation);
                Unit unit = Unit.INSTANCE;
                // Nothing inside suspends, so the result is discarded and Unit is returned.
                updatePagesLambda.invokeSuspend(unit);
                return unit;
            default:
                UpdatePagesLambda updatePagesLambda2 = (UpdatePagesLambda) create(preferenceEditor, continuation);
                Unit unit2 = Unit.INSTANCE;
                updatePagesLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i2 = this.variant;
        Unit unit = Unit.INSTANCE;
        int i3 = this.index;
        ProfileLockStore profileLockStore = this.store;
        switch (i2) {
            case 0:
                MutablePreferences preferenceEditor = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before pages or index are read.
                ResultKt.throwOnFailure(obj);
                // Reads the current pages string from pagesKey, which is null when absent, parses
                // it, and makes it into an ArrayList that the next call can change.
                ArrayList parsePages = wd.p_2.K0(ProfileLockStore.parsePages(profileLockStore, (String) preferenceEditor.get(profileLockStore.pagesKey)));
                wd.u_2.N(parsePages, new IdMatchPredicate(i3, 0));
                // The list is encoded and written back only after the call above, so pagesKey
                // holds whatever that call left in the list.
                preferenceEditor.set(profileLockStore.pagesKey, ProfileLockStore.encodePages(profileLockStore, parsePages));
                Preferences.Key keyValueStore = profileLockStore.indexKey;
                // A missing index counts as 1. Examples: index 3 with stored 3 writes 1; stored 5
                // keeps 5; with nothing stored, index 1 still writes 1.
                Integer num = (Integer) preferenceEditor.get(keyValueStore);
                // Falls back to index 1 when the removed entry was the selected one.
                if ((num != null ? num.intValue() : 1) == i3) {
                    StringAppender.putIndex(1, preferenceEditor, keyValueStore);
                }
                return unit;
            default:
                MutablePreferences preferenceEditor2 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Variant 1 overwrites indexKey with the index without reading or checking the
                // pages.
                StringAppender.putIndex(i3, preferenceEditor2, profileLockStore.indexKey);
                return unit;
        }
    }
}
