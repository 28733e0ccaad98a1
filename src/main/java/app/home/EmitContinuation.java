/*
 * Holds the suspended state of a TransformCollector.emit call; when resumed, it calls emit again
 * on the same collector with a null value and itself.
 */
package app.home;

import app.detail.TransformCollector;

public final class EmitContinuation extends be.c_2 {

    public final TransformCollector flow;
    public Object result;
    public int label;

    public EmitContinuation(TransformCollector transformCollector, zd.c_2 continuation) {
        super(continuation);
        this.flow = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits, so a label of 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
