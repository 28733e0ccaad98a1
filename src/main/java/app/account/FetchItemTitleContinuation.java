/*
 * Holds the suspended state of StreamResolver.fetchItemTitle, storing each resumed value in result
 * and calling that method again with itself as continuation.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchItemTitleContinuation extends ContinuationImpl {
    public Object result;
    public final StreamResolver this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchItemTitle it is resuming this frame, not creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchItemTitle(null, null, null, null, null, this);
    }

    public FetchItemTitleContinuation(StreamResolver streamResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamResolver;
    }
}
