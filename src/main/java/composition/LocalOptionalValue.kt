/*
 * A composition local holding an optional value: read outside a providing scope it gives null
 * (its default factory is LocalDefaults' kind 12).
 */
package composition

import androidx.compose.runtime.staticCompositionLocalOf

val LocalOptionalValue = staticCompositionLocalOf<Any?> { null }
