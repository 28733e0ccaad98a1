/*
 * Defers a listener callback that carries one float, stored as pixelWidthHeightRatio, so the call
 * can be posted and delivered later on another thread.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessor;

public final class ListenerFloatRunnable implements Runnable {
    // Selects which video graph listener run() dispatches to.
    public final int kind;
    public final VideoFrameProcessor.Listener listener;
    public final float pixelWidthHeightRatio;

    public ListenerFloatRunnable(VideoFrameProcessor.Listener listener, float f, int i) {
        this.kind = i;
        this.listener = listener;
        this.pixelWidthHeightRatio = f;
    }

    @Override
    public final void run() {
        // Kind 0 casts listener to MultipleInputVideoGraph$1 and any other value to
        // SingleInputVideoGraph$1; a listener of the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                MultipleInputVideoGraph$1.a((MultipleInputVideoGraph$1) this.listener, this.pixelWidthHeightRatio);
                return;
            default:
                SingleInputVideoGraph$1.a((SingleInputVideoGraph$1) this.listener, this.pixelWidthHeightRatio);
                return;
        }
    }
}
