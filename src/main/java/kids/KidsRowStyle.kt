/*
 * The kids page's group chips in compiled form (the composer): their colours (the card background,
 * the accent when selected) and their outline (the theme's border, none when selected).
 */
package kids

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppColors

@Suppress("UNCHECKED_CAST")
fun kidsRowColors(composer: Composer): SelectableChipColors = (@Composable {
    val colors = LocalAppColors.current
    FilterChipDefaults.filterChipColors(
        containerColor = colors.backgroundCard,
        labelColor = colors.textPrimary,
        selectedContainerColor = colors.accent,
        selectedLabelColor = colors.onPrimary,
    )
} as (Composer, Int) -> SelectableChipColors)(composer, 0)

fun kidsRowSpacing(composer: Composer): BorderStroke = BorderStroke(1.dp, Color(AppColors.border.toULong()))
