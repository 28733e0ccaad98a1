/*
 * A catalog section's header line in compiled form (title, modifier, composer, changed): the
 * title in the title style and the primary text colour.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import p1.real

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AccordionHeader(title: String, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) {
    (@Composable {
        Text(
            text = title,
            modifier = modifier.real().padding(vertical = 8.dp),
            color = Color(AppColors.textPrimary.toULong()),
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}
