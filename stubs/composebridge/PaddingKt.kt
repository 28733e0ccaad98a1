// Stands in for the mangled JVM name androidx.compose.foundation.layout.PaddingKt."padding-VpY3zN4"
// (horizontal and vertical Dp as raw floats), for compiled-form Java callers that import this class.
@file:JvmName("PaddingKt")

package composebridge

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun padding_VpY3zN4(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
