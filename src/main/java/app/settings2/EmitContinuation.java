/*
 * Continuation used by TransformCollector.emit. invokeSuspend stores the resumed result, sets the
 * sign bit of label with Integer.MIN_VALUE, and re-enters emit passing a null value and itself.
 */
package app.settings2;

import app.detail.TransformCollector;

public final class EmitContinuation extends be.c_2 {
    public int label;
    public Object result;
    public final TransformCollector this$0;

    public EmitContinuation(TransformCollector transformCollector, zd.c_2 continuation) {
        super(continuation);
        this.this$0 = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
