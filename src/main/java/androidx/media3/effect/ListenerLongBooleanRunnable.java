/*
 * Defers a listener callback that carries a long and a boolean, stored unchanged, so the call can
 * be posted and run on another thread.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessor;

public final class ListenerLongBooleanRunnable implements Runnable {
    // Selects which video graph listener run() dispatches to.
    public final int kind;
    public final VideoFrameProcessor.Listener listener;
    public final long value;
    public final boolean canBypassReason;

    public ListenerLongBooleanRunnable(VideoFrameProcessor.Listener listener, long j, boolean z, int i) {
        this.kind = i;
        this.listener = listener;
        this.value = j;
        this.canBypassReason = z;
    }

    @Override
    public final void run() {
        // Kind 0 casts listener to MultipleInputVideoGraph$1 and any other value to
        // SingleInputVideoGraph$1; value and canBypassReason are passed through in the same order
        // either way.
        switch (this.kind) {
            case 0:
                MultipleInputVideoGraph$1.d((MultipleInputVideoGraph$1) this.listener, this.value, this.canBypassReason);
                return;
            default:
                SingleInputVideoGraph$1.b((SingleInputVideoGraph$1) this.listener, this.value, this.canBypassReason);
                return;
        }
    }
}
