/*
 * Runs one of three writes of a captured long, chosen by variant: 0 stores it under
 * deviceRegisteredAt, 1 stores it under expiryTimeMs, and any other value hands it to the slider
 * of a CoroutineOwner. invoke first calls create to get a new instance bound to its first
 * argument, then runs invokeSuspend on that copy straight away. No branch ever suspends, so every
 * call ends with Unit in the same call.
 */
package app.account;

import app.ads.CoroutineOwner;
import app.ads.SliderState;
import app.prefs.KeyValueStore;
import app.prefs.PreferenceEditor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLongLambda extends SuspendLambda implements Function2 {
    public final long value;
    /**
     * Bound by create to the PreferenceEditor or CoroutineOwner this run writes to; it stays null
     * on an instance that did not come from create.
     */
    public Object receiver;
    // Selects which of the three writes this lambda performs.
    public final int variant;

    public SaveLongLambda(long j, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.value = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch builds a new instance with the same value and leaves this one untouched for
        // reuse. A variant other than 0 or 1 lands in default and is rewritten to 2, so a variant
        // of 5 behaves like 2.
        switch (this.variant) {
            case 0:
                SaveLongLambda saveLongLambda = new SaveLongLambda(this.value, continuation, 0);
                saveLongLambda.receiver = obj;
                return saveLongLambda;
            case 1:
                SaveLongLambda saveLongLambda2 = new SaveLongLambda(this.value, continuation, 1);
                saveLongLambda2.receiver = obj;
                return saveLongLambda2;
            default:
                SaveLongLambda saveLongLambda3 = new SaveLongLambda(this.value, continuation, 2);
                saveLongLambda3.receiver = obj;
                return saveLongLambda3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first argument must match the variant, an editor for 0 and 1 and a
                // CoroutineOwner otherwise, or the cast throws ClassCastException.
                return ((SaveLongLambda) create((PreferenceEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SaveLongLambda) create((PreferenceEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveLongLambda) create((CoroutineOwner) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                PreferenceEditor preferenceEditor = (PreferenceEditor) this.receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resume value is a failure, so no write happens after a failed
                // start.
                ResultKt.throwOnFailure(obj);
                KeyValueStore keyValueStore = PreferenceKeys.expiryTimeMs;
                preferenceEditor.put(PreferenceKeys.deviceRegisteredAt, new Long(this.value));
                return Unit.INSTANCE;
            case 1:
                PreferenceEditor preferenceEditor2 = (PreferenceEditor) this.receiver;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                KeyValueStore keyValueStore2 = PreferenceKeys.expiryTimeMs;
                preferenceEditor2.put(PreferenceKeys.expiryTimeMs, new Long(this.value));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SliderState sliderState = ((CoroutineOwner) this.receiver).slider;
                // Keeps the slider's current position and passes value as the second argument.
                sliderState.update(sliderState.position, this.value, 1);
                return Unit.INSTANCE;
        }
    }
}
