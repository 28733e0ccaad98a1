// Stands in for the mangled JVM name androidx.compose.material3.IconKt."Icon-ww6aTOc" (javac can't
// spell a hyphenated name): compiled-form Java callers import this class instead and call
// Icon_ww6aTOc with the same arguments; the Compose compiler gives this function the same
// (…, Composer, changed, default) tail, and it hands on to the real material3 Icon.
@file:JvmName("IconKt")

package composebridge

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun Icon_ww6aTOc(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
