/*
 * Queues an InterruptedException for a DefaultVideoFrameProcessor as a Runnable, so the exception
 * reaches one of two static processor methods on whichever thread runs it.
 */
package androidx.media3.effect;

public final class ProcessorInterruptRunnable implements Runnable {
    // Selects which processor callback run() dispatches to.
    public final int kind;
    public final DefaultVideoFrameProcessor processor;
    public final InterruptedException error;

    public ProcessorInterruptRunnable(DefaultVideoFrameProcessor defaultVideoFrameProcessor, InterruptedException interruptedException, int i) {
        this.kind = i;
        this.processor = defaultVideoFrameProcessor;
        this.error = interruptedException;
    }

    @Override
    public final void run() {
        // Kind 0 selects c; every other value selects i, with the same processor and exception.
        switch (this.kind) {
            case 0:
                DefaultVideoFrameProcessor.c(this.processor, this.error);
                return;
            default:
                DefaultVideoFrameProcessor.i(this.processor, this.error);
                return;
        }
    }
}
