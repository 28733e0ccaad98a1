/*
 * The catalog grid's outcome line in compiled form (ScreenContentLambda kind 1): renderOutcome
 * draws the outcome's first text and, below it, its second text in the secondary colour; a null
 * text draws nothing.
 */
package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object CatalogGridComposables {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderOutcome(first: String?, second: String?, composer: Composer, changed: Int) {
        (@Composable {
            Column {
                if (first != null) Text(first, style = MaterialTheme.typography.bodyMedium)
                if (second != null) {
                    Text(second, style = MaterialTheme.typography.bodySmall, color = Color(app.theme.AppColors.textSecondary.toULong()))
                }
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}
