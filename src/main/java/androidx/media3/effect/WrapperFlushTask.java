/*
 * Runs either flush() or flushFinished() on a FinalShaderProgramWrapper as a
 * VideoFrameProcessingTaskExecutor task, so either step can be queued on that executor.
 */
package androidx.media3.effect;

public final class WrapperFlushTask implements VideoFrameProcessingTaskExecutor.Task {
    // Selects whether run() flushes or finishes the flush.
    public final int kind;
    public final FinalShaderProgramWrapper wrapper;

    public WrapperFlushTask(FinalShaderProgramWrapper finalShaderProgramWrapper, int i) {
        this.kind = i;
        this.wrapper = finalShaderProgramWrapper;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FinalShaderProgramWrapper finalShaderProgramWrapper = this.wrapper;
        // Kind 0 flushes; every other value calls flushFinished() instead.
        switch (i) {
            case 0:
                finalShaderProgramWrapper.flush();
                break;
            default:
                finalShaderProgramWrapper.flushFinished();
                break;
        }
    }
}
