/*
 * Captures a DefaultVideoFrameProcessor and an InputStreamInfo as a Runnable, so the pair can be
 * handed later to one of the processor's static methods on whichever thread runs it.
 */
package androidx.media3.effect;

public final class InputStreamInfoRunnable implements Runnable {
    // Selects which processor callback run() dispatches to.
    public final int kind;
    public final DefaultVideoFrameProcessor processor;
    public final DefaultVideoFrameProcessor.InputStreamInfo inputStreamInfo;

    public InputStreamInfoRunnable(DefaultVideoFrameProcessor defaultVideoFrameProcessor, DefaultVideoFrameProcessor.InputStreamInfo inputStreamInfo, int i) {
        this.kind = i;
        this.processor = defaultVideoFrameProcessor;
        this.inputStreamInfo = inputStreamInfo;
    }

    @Override
    public final void run() {
        // Kind 0 selects d; all other values select f, with identical arguments.
        switch (this.kind) {
            case 0:
                DefaultVideoFrameProcessor.d(this.processor, this.inputStreamInfo);
                return;
            default:
                DefaultVideoFrameProcessor.f(this.processor, this.inputStreamInfo);
                return;
        }
    }
}
