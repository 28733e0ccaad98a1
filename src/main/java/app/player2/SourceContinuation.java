/*
 * Keeps the suspended state of LiveTvViewModel.resolveSource: the channel in L$0, the last result
 * and the label, all bound to the owning view model.
 */
package app.player2;

/** Continuation state for {@link LiveTvViewModel#resolveSource}. */
public final class SourceContinuation extends be.c_2 {
    public LiveTvChannelUi L$0;
    public Object result;
    public int label;
    public final LiveTvViewModel this$0;

    public SourceContinuation(LiveTvViewModel liveTvViewModel, be.c_2 continuation) {
        super(continuation);
        this.this$0 = liveTvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the result and sets label's sign bit. It then calls resolveSource again on the
        // owner, with null arguments and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveSource(null, null, this);
    }
}
