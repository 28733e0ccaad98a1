/*
 * Suspend predicate that takes an int and reports whether it equals the expected value fixed at
 * construction.
 */
package app.profile2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PinMatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;
    public final int $expected;

    public PinMatchContinuation(int $expected, Continuation completion) {
        super(2, completion);
        this.$expected = $expected;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PinMatchContinuation lastRawValue = new PinMatchContinuation(this.$expected, completion);
        lastRawValue.I$0 = ((Number) value).intValue();
        return lastRawValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Number; it is unboxed, reboxed and passed through create,
        // then the body runs with Unit as its result.
        int intValue = ((Number) p1).intValue();
        return ((PinMatchContinuation) create(Integer.valueOf(intValue), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int value = this.I$0;
        // A failed result is rethrown before the comparison; with $expected 4, an input of 4
        // yields true and 7 yields false.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(value == this.$expected);
    }
}
