/*
 * Suspended state of StreamResolver.buildFallbackStream, re-entering that method with itself
 * whenever the awaited value arrives.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildFallbackStreamContinuation extends ContinuationImpl {
    /**
     * Two strings, two nullable integers and a ResolvedStream are kept in L$0 to L$4 so they
     * outlive the suspension.
     */
    public String L$0;
    public String L$1;
    public Integer L$2;
    public Integer L$3;
    public ResolvedStream L$4;
    public Object result;
    public final StreamResolver this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildFallbackStream(null, null, null, null, this);
    }

    public BuildFallbackStreamContinuation(StreamResolver streamResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamResolver;
    }
}
