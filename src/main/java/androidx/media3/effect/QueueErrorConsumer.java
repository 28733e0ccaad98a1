/*
 * Consumer that forwards each accepted Exception, together with the stored
 * PacketConsumerHardwareBufferFrameQueue.Listener, to one of two static queue methods.
 */
package androidx.media3.effect;

import androidx.media3.common.util.Consumer;

public final class QueueErrorConsumer implements Consumer {
    // Selects which queue error handler accept() dispatches to.
    public final int kind;
    public final PacketConsumerHardwareBufferFrameQueue.Listener listener;

    public QueueErrorConsumer(PacketConsumerHardwareBufferFrameQueue.Listener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 selects a and any other value selects e; an accepted object that is not an
        // Exception throws ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0:
                PacketConsumerHardwareBufferFrameQueue.a(this.listener, (Exception) obj);
                return;
            default:
                PacketConsumerHardwareBufferFrameQueue.e(this.listener, (Exception) obj);
                return;
        }
    }
}
