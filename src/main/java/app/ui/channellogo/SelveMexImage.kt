package app.ui.channellogo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset

/**
 * Remote artwork loaded through Coil at the size its [preset] names. While loading, and when the
 * url is null or fails, the card colour fills the slot so the layout never jumps.
 */
@Composable
fun SelveMexImage(
    url: String?,
    contentDescription: String?,
    preset: SelveMexImagePreset,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
) {
    val context = LocalContext.current
    val request = remember(url, preset) {
        ImageRequest.Builder(context)
            .data(url)
            .size(preset.widthPx, preset.heightPx)
            .crossfade(preset.crossfade)
            .build()
    }
    val placeholder = remember { ColorPainter(AppColors.cardBackground) }
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = contentScale,
        alpha = alpha,
    )
}
