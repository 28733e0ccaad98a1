/*
 * Stands in for androidx.compose.foundation's composables that u.m_2 hands on to (Image,
 * Canvas, rememberScrollState): Java, so the compiled callers' composer and flags pass straight
 * to the library's functions.
 */
package u;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
final class Calls {
    private Calls() {}

    static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    static void image(Painter painter, String description, Modifier modifier, Alignment alignment,
                      ContentScale scale, float alpha, ColorFilter filter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, description, p1.R_2Kt.real(modifier),
            alignment == null ? Alignment.Companion.getCenter() : p1.JKt.real(alignment),
            scale == null ? ContentScale.Companion.getFit() : scale,
            (defaults & 32) != 0 ? 1f : alpha, filter, composer, changed, defaults & ~(8 | 16 | 32));
    }

    static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(p1.R_2Kt.real(modifier), onDraw, composer, changed);
    }
}
