/*
 * Adapts a packet processor to a Consumer callback: the processor and an extra payload are fixed
 * at construction, and the GlTextureInfo passed to accept() supplies the last argument for one of
 * two static handlers.
 */
package androidx.media3.effect;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.util.Consumer;

import compositor.FrameCompositorState;

public final class PacketProcessorConsumer implements Consumer {
    // Selects which packet processor accept() dispatches to.
    public final int kind;
    public final PacketProcessor processor;
    public final Object payload;

    public PacketProcessorConsumer(PacketProcessor packetProcessor, Object obj, int i) {
        this.kind = i;
        this.processor = packetProcessor;
        this.payload = obj;
    }

    @Override
    public final void accept(Object obj) {
        // The type of payload depends on kind: for 0 it is cast to GlTextureInfo, and for any
        // other value to FrameCompositorState.
        switch (this.kind) {
            case 0:
                GlShaderProgramPacketProcessor.b((GlShaderProgramPacketProcessor) this.processor, (GlTextureInfo) this.payload, (GlTextureInfo) obj);
                return;
            default:
                GlTextureFrameCompositor.a((GlTextureFrameCompositor) this.processor, (FrameCompositorState) this.payload, (GlTextureInfo) obj);
                return;
        }
    }
}
