/*
 * Ties a HardwareBuffer to a PacketConsumerHardwareBufferFrameQueue, so that when release() fires,
 * the queue, the buffer and the SyncFenceCompat supplied at release time reach one of two static
 * queue methods.
 */
package androidx.media3.effect;

import android.hardware.HardwareBuffer;

public final class HardwareBufferReleaseCallback implements HardwareBufferFrame.ReleaseCallback {
    // Selects which queue release handler release() dispatches to.
    public final int kind;
    public final PacketConsumerHardwareBufferFrameQueue queue;
    public final HardwareBuffer buffer;

    public HardwareBufferReleaseCallback(PacketConsumerHardwareBufferFrameQueue packetConsumerHardwareBufferFrameQueue, HardwareBuffer hardwareBuffer, int i) {
        this.kind = i;
        this.queue = packetConsumerHardwareBufferFrameQueue;
        this.buffer = hardwareBuffer;
    }

    @Override
    public final void release(SyncFenceCompat syncFenceCompat) {
        // Kind 0 selects b and any other value selects d; the fence is never stored, only passed
        // through.
        switch (this.kind) {
            case 0:
                PacketConsumerHardwareBufferFrameQueue.b(this.queue, this.buffer, syncFenceCompat);
                return;
            default:
                PacketConsumerHardwareBufferFrameQueue.d(this.queue, this.buffer, syncFenceCompat);
                return;
        }
    }
}
