/*
 * Defers delivery of a VideoFrameProcessingException for a FinalShaderProgramWrapper, so the pair
 * can be queued as a Runnable and handed to one of two static methods when it runs.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;

public final class WrapperErrorRunnable implements Runnable {
    // Selects which wrapper error callback run() dispatches to.
    public final int kind;
    public final FinalShaderProgramWrapper wrapper;
    public final VideoFrameProcessingException exception;

    public WrapperErrorRunnable(FinalShaderProgramWrapper finalShaderProgramWrapper, VideoFrameProcessingException videoFrameProcessingException, int i) {
        this.kind = i;
        this.wrapper = finalShaderProgramWrapper;
        this.exception = videoFrameProcessingException;
    }

    @Override
    public final void run() {
        // Kind 0 selects a and any other value selects i, so callers need only agree on whether
        // kind is zero.
        switch (this.kind) {
            case 0:
                FinalShaderProgramWrapper.a(this.wrapper, this.exception);
                return;
            default:
                FinalShaderProgramWrapper.i(this.wrapper, this.exception);
                return;
        }
    }
}
