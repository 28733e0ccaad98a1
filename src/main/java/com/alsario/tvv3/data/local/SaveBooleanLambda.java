/*
 * Supplies DataStore edit blocks that store one captured boolean for FeatureFlagsRepository.
 * Variant 0 writes accountTabKey and variant 1 writes syncCodeKey. create copies the repository,
 * value and variant into an instance bound to the MutablePreferences being edited. invoke then
 * runs that instance to completion and returns Unit.
 */
package com.alsario.tvv3.data.local;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveBooleanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged suspend blocks this instance runs.
    public final int variant;
    /**
     * Written as given in both variants, so false is stored as false and never causes a removal.
     */
    public final boolean value;
    /**
     * The MutablePreferences being edited; only create fills it in.
     */
    public Object preferences;
    public final FeatureFlagsRepository repository;

    public SaveBooleanLambda(FeatureFlagsRepository featureFlagsRepository, boolean z, Continuation continuation, int i2) {
        super(2, continuation);
        this.variant = i2;
        this.repository = featureFlagsRepository;
        this.value = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        int i2 = this.variant;
        boolean z = this.value;
        FeatureFlagsRepository featureFlagsRepository = this.repository;
        // All variant values other than 0 produce a variant 1 copy.
        switch (i2) {
            case 0:
                SaveBooleanLambda saveBooleanLambda = new SaveBooleanLambda(featureFlagsRepository, z, continuation, 0);
                saveBooleanLambda.preferences = obj;
                return saveBooleanLambda;
            default:
                SaveBooleanLambda saveBooleanLambda2 = new SaveBooleanLambda(featureFlagsRepository, z, continuation, 1);
                saveBooleanLambda2.preferences = obj;
                return saveBooleanLambda2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        MutablePreferences preferenceEditor = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i2) {
            case 0:
                SaveBooleanLambda saveBooleanLambda = (SaveBooleanLambda) create(preferenceEditor, continuation);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend never suspends here, so its return value is dropped.
                saveBooleanLambda.invokeSuspend(unit);
                return unit;
            default:
                SaveBooleanLambda saveBooleanLambda2 = (SaveBooleanLambda) create(preferenceEditor, continuation);
                Unit unit2 = Unit.INSTANCE;
                saveBooleanLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i2 = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z = this.value;
        FeatureFlagsRepository featureFlagsRepository = this.repository;
        switch (i2) {
            case 0:
                MutablePreferences preferenceEditor = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown before the write.
                ResultKt.throwOnFailure(obj);
                preferenceEditor.set(featureFlagsRepository.accountTabKey.key, z);
                return unit;
            default:
                MutablePreferences preferenceEditor2 = (MutablePreferences) this.preferences;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Any variant other than 0 lands here and writes syncCodeKey.
                preferenceEditor2.set(featureFlagsRepository.syncCodeKey.key, z);
                return unit;
        }
    }
}
