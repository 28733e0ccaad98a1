/*
 * Wraps a frame consumer and a GlTextureFrame as a Callable, so the hand-off can run on another
 * executor and return whatever the chosen input consumer's static method returns.
 */
package androidx.media3.effect;

import java.util.concurrent.Callable;

public final class FrameConsumerCallable implements Callable {
    // Selects which input consumer call() dispatches to.
    public final int kind;
    public final FrameConsumer consumer;
    public final GlTextureFrame frame;

    public FrameConsumerCallable(FrameConsumer frameConsumer, GlTextureFrame glTextureFrame, int i) {
        this.kind = i;
        this.consumer = frameConsumer;
        this.frame = glTextureFrame;
    }

    @Override
    public final Object call() {
        // Kind 0 casts consumer to GlShaderProgramFrameProcessor.InputConsumer and any other value
        // to GlTextureToBitmapFrameProcessor.InputConsumer, so a mismatch fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return GlShaderProgramFrameProcessor.InputConsumer.a((GlShaderProgramFrameProcessor.InputConsumer) this.consumer, this.frame);
            default:
                return GlTextureToBitmapFrameProcessor.InputConsumer.a((GlTextureToBitmapFrameProcessor.InputConsumer) this.consumer, this.frame);
        }
    }
}
