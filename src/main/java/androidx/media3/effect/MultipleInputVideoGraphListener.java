/*
 * Lets one MultipleInputVideoGraph receive both input-frame-processed and texture-rendered
 * callbacks, forwarding each call's arguments unchanged, together with the stored graph, to a
 * static method of MultipleInputVideoGraph.
 */
package androidx.media3.effect;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.OnInputFrameProcessedListener;

public final class MultipleInputVideoGraphListener implements OnInputFrameProcessedListener, GlTextureProducer.Listener {
    /**
     * Both callbacks act on this graph, which is fixed at construction.
     */
    public final MultipleInputVideoGraph graph;

    public MultipleInputVideoGraphListener(MultipleInputVideoGraph multipleInputVideoGraph) {
        this.graph = multipleInputVideoGraph;
    }

    @Override
    public void onInputFrameProcessed(int i, long j) {
        MultipleInputVideoGraph.a(this.graph, i, j);
    }

    @Override
    public void onTextureRendered(GlTextureProducer glTextureProducer, GlTextureInfo glTextureInfo, long j, long j2) {
        MultipleInputVideoGraph.e(this.graph, glTextureProducer, glTextureInfo, j, j2);
    }
}
