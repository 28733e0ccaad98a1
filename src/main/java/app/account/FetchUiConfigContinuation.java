/*
 * Sends each resumption of fetchUiConfig back through the owner's static method, keeping the
 * resumed value in result.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for AddonManifestBuilder.fetchUiConfig. */
public final class FetchUiConfigContinuation extends ContinuationImpl {

    public final AddonManifestBuilder owner;

    public FetchUiConfigContinuation(AddonManifestBuilder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // The sign bit set here marks re-entry before the owner is passed explicitly with this
        // continuation.
        resultState |= Integer.MIN_VALUE;
        return AddonManifestBuilder.fetchUiConfig(owner, this);
    }
}
