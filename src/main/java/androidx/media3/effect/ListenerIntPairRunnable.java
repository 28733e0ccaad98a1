/*
 * Defers a listener callback that carries two ints, stored as width and height, so the call can be
 * posted to an executor and run later.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessor;

public final class ListenerIntPairRunnable implements Runnable {
    // Selects which video graph listener run() dispatches to.
    public final int kind;
    public final VideoFrameProcessor.Listener listener;
    public final int width;
    public final int height;

    public ListenerIntPairRunnable(VideoFrameProcessor.Listener listener, int i, int i2, int i3) {
        this.kind = i3;
        this.listener = listener;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void run() {
        // Kind 0 treats listener as a MultipleInputVideoGraph$1 and any other value as a
        // SingleInputVideoGraph$1, so a listener of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                MultipleInputVideoGraph$1.c((MultipleInputVideoGraph$1) this.listener, this.width, this.height);
                return;
            default:
                SingleInputVideoGraph$1.d((SingleInputVideoGraph$1) this.listener, this.width, this.height);
                return;
        }
    }
}
