/*
 * A composition local for the DefaultHolder; without a provider it gives DefaultHolder.Instance.
 */
package defaults

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDefaultHolder = staticCompositionLocalOf { DefaultHolder.Instance }
