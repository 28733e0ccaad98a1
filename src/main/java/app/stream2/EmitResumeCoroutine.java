package app.stream2;

import app.detail.TransformCollector;

/**
 * Continuation for TransformCollector.emit. When resumed, it stores the result, marks itself as
 * resuming and calls emit again with a null value and itself as the continuation.
 */
public final class EmitResumeCoroutine extends be.c_2 {
    public final TransformCollector emitter;
    public int label;
    public Object result;

    public EmitResumeCoroutine(TransformCollector transformCollector, zd.c_2 continuation) {
        super(continuation);
        this.emitter = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
