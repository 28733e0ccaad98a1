package captions

import android.graphics.Color
import androidx.media3.ui.CaptionStyleCompat

/** The caption look of the player views: white text with a black outline on no background. */
object CaptionStyles {
    @JvmField
    val SUBTITLE_STYLE = CaptionStyleCompat(
        Color.WHITE,
        Color.TRANSPARENT,
        Color.TRANSPARENT,
        CaptionStyleCompat.EDGE_TYPE_OUTLINE,
        Color.BLACK,
        null,
    )
}
