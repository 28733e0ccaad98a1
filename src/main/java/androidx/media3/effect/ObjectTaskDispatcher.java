/*
 * One task type covers four simple jobs on a single untyped target run by a
 * VideoFrameProcessingTaskExecutor, and kind tells run() how to cast the target and what to call.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;

import java.util.concurrent.CountDownLatch;

public final class ObjectTaskDispatcher implements VideoFrameProcessingTaskExecutor.Task {
    // Selects how the wrapped target is handled in run().
    public final int kind;
    public final Object target;

    public ObjectTaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() throws VideoFrameProcessingException {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CountDownLatch) obj).countDown();
                return;
            case 1:
                TexIdTextureManager.b((TexIdTextureManager) obj);
                return;
            case 2:
                ((FrameConsumptionManager) obj).onReadyToAcceptInputFrame();
                return;
            default:
                ((TextureManager) obj).flush();
                return;
        }
    }
}
