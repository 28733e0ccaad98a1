/*
 * Stands in for Coil 3's AsyncImage (coil3.compose, not served here): hands on to Coil 2's
 * coil.compose.AsyncImage, which loads the model the same way.
 */
package coil3.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) = coil.compose.AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
