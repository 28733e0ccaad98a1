/*
 * Defers a call that passes a FinalShaderProgramWrapper and a timestamp to one of two of its
 * static methods, so the call can be queued and run later as a Runnable.
 */
package androidx.media3.effect;

public final class WrapperTimestampRunnable implements Runnable {
    // Selects which wrapper callback run() dispatches to.
    public final int kind;
    public final FinalShaderProgramWrapper wrapper;
    public final long timestampUs;

    public WrapperTimestampRunnable(FinalShaderProgramWrapper finalShaderProgramWrapper, long j, int i) {
        this.kind = i;
        this.wrapper = finalShaderProgramWrapper;
        this.timestampUs = j;
    }

    @Override
    public final void run() {
        // Only kind 0 selects f; every other value, not just 1, runs g.
        switch (this.kind) {
            case 0:
                FinalShaderProgramWrapper.f(this.wrapper, this.timestampUs);
                return;
            default:
                FinalShaderProgramWrapper.g(this.wrapper, this.timestampUs);
                return;
        }
    }
}
