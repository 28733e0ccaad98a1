/*
 * Adapts a VideoFrameProcessor.Listener to both the task executor's and the shader program's
 * error-listener interfaces, so one listener object can receive errors from either source.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

public final class ListenerErrorForwarder implements VideoFrameProcessingTaskExecutor.ErrorListener, GlShaderProgram.ErrorListener {
    public final int kind;
    public final VideoFrameProcessor.Listener listener;

    public ListenerErrorForwarder(VideoFrameProcessor.Listener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        // The switch has only a default branch, so every kind passes the exception straight to the
        // listener.
        switch (this.kind) {
            default:
                this.listener.onError(videoFrameProcessingException);
                return;
        }
    }
}
