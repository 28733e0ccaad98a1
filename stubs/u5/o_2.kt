/*
 * Stands in for coil.compose.AsyncImageKt in its compiled form under its shortened name:
 * c(model, contentDescription, modifier, placeholder, contentScale, alpha, composer, changed,
 * defaults) is AsyncImage; arguments whose bit is set in defaults (bit 3 placeholder, bit 5 alpha)
 * take the library's defaults. b(model, contentDescription, modifier, placeholder, error, fallback,
 * onLoading, onSuccess, onError, contentScale, alpha, composer, changed, changed1, defaults) is
 * the AsyncImage with painters (bit 3 placeholder, bit 11 alpha take the library's defaults; a null
 * fallback is the error painter, as the library's default).
 */
package u5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import p1.real

object o_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Any?, contentScale: ContentScale,
        alpha: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier.real(),
                contentScale = contentScale,
                alpha = if (defaults and 32 != 0) 1f else alpha,
            )
        } as (Composer, Int) -> Unit)(composer, changed)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun b(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Any?, error: Any?, fallback: Any?,
        onLoading: Any?, onSuccess: Any?, onError: Any?, contentScale: ContentScale, alpha: Float, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        (@Composable {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier.real(),
                placeholder = if (defaults and 8 != 0) null else placeholder as Painter?,
                error = error as Painter?,
                fallback = fallback as Painter? ?: error as Painter?,
                onLoading = onLoading as ((coil.compose.AsyncImagePainter.State.Loading) -> Unit)?,
                onSuccess = onSuccess as ((coil.compose.AsyncImagePainter.State.Success) -> Unit)?,
                onError = onError as ((coil.compose.AsyncImagePainter.State.Error) -> Unit)?,
                contentScale = contentScale,
                alpha = if (defaults and 2048 != 0) 1f else alpha,
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
