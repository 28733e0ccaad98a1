/*
 * Holds the suspended state of an emit call on a TransformCollector; when resumed, it stores the
 * result and calls emit again with null and itself.
 */
package app.home;

import app.detail.TransformCollector;

public final class EmitContinuation2 extends be.c_2 {

    public final TransformCollector flow;
    public Object result;
    public int label;

    public EmitContinuation2(TransformCollector transformCollector, zd.c_2 continuation) {
        super(continuation);
        this.flow = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; a label of 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
