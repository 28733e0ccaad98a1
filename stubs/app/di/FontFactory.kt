/*
 * Stands in for androidx.compose.ui.text.font.FontKt's Font(resId, weight) under the descriptive
 * name app.di.FontFactory that the theme code calls: createFont is the library's Font.
 */
package app.di

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object FontFactory {
    @JvmStatic fun createFont(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
