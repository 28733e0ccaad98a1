/*
 * Suspended state for BrandingRepository.loadCachedBranding, called on the
 * repository with this continuation.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCachedBrandingContinuation extends ContinuationImpl {
    public Object result;
    public final BrandingRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, loadCachedBranding treats the call as a resumption of this frame
        // and reads result from it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCachedBranding(this);
    }

    public LoadCachedBrandingContinuation(BrandingRepository brandingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = brandingRepository;
    }
}
