/*
 * Saves the suspended locals of LiveTvViewModel.fetchEpg (two lists, an object, two instants and
 * an int), along with result and label, bound to its view model.
 */
package app.player2;

import java.time.Instant;
import java.util.List;

/** Continuation state for {@link LiveTvViewModel#fetchEpg}. */
public final class ListContinuation extends be.c_2 {
    public List L$0;
    public List L$1;
    public Object L$2;
    public Instant L$3;
    public Instant L$4;
    public int I$0;
    public Object result;
    public int label;
    public final LiveTvViewModel this$0;

    public ListContinuation(LiveTvViewModel liveTvViewModel, be.c_2 continuation) {
        super(continuation);
        this.this$0 = liveTvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the result and sets label's sign bit. It then re-enters the static fetchEpg with
        // the owning view model, a null argument and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LiveTvViewModel.fetchEpg(this.this$0, null, this);
    }
}
