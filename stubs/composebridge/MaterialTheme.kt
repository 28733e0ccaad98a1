// Stands in for androidx.compose.material3.MaterialTheme for compiled-form Java callers that read
// colour-scheme entries under their mangled JVM names ("getOnPrimary-0d7_KjU": a Color is its
// packed long once compiled) and import this class instead; each entry hands on the real theme's
// colour, and the typography is the real theme's own.
package composebridge

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.material3.ColorScheme as M3ColorScheme
import androidx.compose.material3.MaterialTheme as M3

object MaterialTheme {
    @Composable fun getColorScheme(): ColorScheme = ColorScheme(M3.colorScheme)

    @Composable fun getTypography(): Typography = M3.typography

    class ColorScheme(private val scheme: M3ColorScheme) {
        fun getOnPrimary_0d7_KjU(): Long = scheme.onPrimary.value.toLong()
        fun getOnSecondary_0d7_KjU(): Long = scheme.onSecondary.value.toLong()
        fun getOnSurfaceVariant_0d7_KjU(): Long = scheme.onSurfaceVariant.value.toLong()
    }
}
