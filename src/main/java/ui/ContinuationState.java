/*
 * Continuation frame for ContinuationOwner.process that keeps result, label and value between
 * resumptions.
 */
package ui;

public final class ContinuationState extends be.c_2 {
    public Object result;
    public int label;
    public long value;
    public final ContinuationOwner owner;

    public ContinuationState(ContinuationOwner owner, be.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, leaving its lower bits unchanged, before process is
        // re-entered with 0L, null and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(0L, null, this);
    }
}
