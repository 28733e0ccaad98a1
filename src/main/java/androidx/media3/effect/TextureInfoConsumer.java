/*
 * Consumer that passes each accepted GlTextureInfo to a static method of GlTextureFrame; an object
 * of any other type fails the cast.
 */
package androidx.media3.effect;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.util.Consumer;

public final class TextureInfoConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        GlTextureFrame.a((GlTextureInfo) obj);
    }
}
