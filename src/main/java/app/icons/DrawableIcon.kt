/*
 * An Android Drawable (an app icon, say) drawn as it is, untinted, through Accompanist's
 * drawable painter.
 */
package app.icons

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.google.accompanist.drawablepainter.rememberDrawablePainter

object DrawableIcon {
    @Composable
    fun Content(drawable: Drawable) {
        Image(painter = rememberDrawablePainter(drawable), contentDescription = null)
    }
}
