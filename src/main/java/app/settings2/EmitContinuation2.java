/*
 * A continuation object for `TransformCollector.emit` that stores the resume result and label. On
 * resume it re-enters emit with itself as the continuation.
 */
package app.settings2;

import app.continuation.Continuation;
import app.detail.TransformCollector;
import app.suspend.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector flow;

    public EmitContinuation2(TransformCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of `label` is ORed in to mark this entry as a resume.
        this.label |= Integer.MIN_VALUE;
        // Null goes in the value position, and this continuation is passed as the frame that emit
        // resumes from.
        return this.flow.emit(null, this);
    }
}
