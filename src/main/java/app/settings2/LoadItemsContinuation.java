/*
 * A continuation object for `DebugHolder.loadItems` that holds its resume label, its result and
 * typed slots. Resuming it re-enters loadItems with this object.
 */
package app.settings2;

import app.suspend.ContinuationImpl;
import java.util.List;

public final class LoadItemsContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public List L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    public Object result;
    public int label;
    public final DebugHolder viewModel;

    public LoadItemsContinuation(DebugHolder viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value or failure is stored for loadItems to read.
        this.result = obj;
        // The sign bit of `label` is ORed in before re-entry, the usual Kotlin state-machine
        // marker that separates a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return DebugHolder.loadItems(this.viewModel, 0, this);
    }
}
