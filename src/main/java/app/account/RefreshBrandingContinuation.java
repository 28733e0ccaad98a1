/*
 * Suspended state for BrandingRepository.refreshBranding, called on the repository
 * with this continuation.
 */
package app.account;

import com.alsario.tvv3.domain.model.VpnPolicy;
import com.alsario.tvv3.alsario.AlsaRioUiConfigDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshBrandingContinuation extends ContinuationImpl {
    /**
     * The repository, a BrandingState, a AlsaRioUiConfigDto, a VpnPolicy and an int in I$0 are kept
     * here so refreshBranding can use them after resuming.
     */
    public BrandingRepository L$0;
    public AlsaRioRuntimeBrandingState L$1;
    public AlsaRioUiConfigDto L$2;
    public VpnPolicy L$3;
    public int I$0;
    public Object result;
    public final BrandingRepository this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshBranding(this);
    }

    public RefreshBrandingContinuation(BrandingRepository brandingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = brandingRepository;
    }
}
