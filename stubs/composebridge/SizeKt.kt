// Stands in for the mangled JVM names of androidx.compose.foundation.layout.SizeKt ("size-3ABfNKs"
// takes a Dp as a raw float), for compiled-form Java callers that import this class instead; the
// unmangled members those callers also use hand on to the same library functions.
@file:JvmName("SizeKt")

package composebridge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun size_3ABfNKs(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

fun height_3ABfNKs(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
