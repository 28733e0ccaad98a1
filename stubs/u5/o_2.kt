/*
 * Stands in for coil.compose.AsyncImageKt in its compiled form under its shortened name:
 * c(model, contentDescription, modifier, placeholder, contentScale, alpha, composer, changed,
 * defaults) is AsyncImage; arguments whose bit is set in defaults (bit 3 placeholder, bit 5 alpha)
 * take the library's defaults.
 */
package u5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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
}
