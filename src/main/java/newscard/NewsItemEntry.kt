/*
 * A news item's entry in compiled form (the item, the click, the modifier, the composer and its
 * changed flags): its title over its category and date, the title dimmed once read.
 */
package newscard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.account.NewsItemUi
import app.theme.LocalAppColors
import p1.real

@Suppress("UNCHECKED_CAST")
fun newsItemEntry(item: NewsItemUi, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    (@Composable {
        val colors = LocalAppColors.current
        Surface(onClick = onClick, modifier = modifier.real().fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(item.title, color = if (item.isRead) colors.textSecondary else colors.textPrimary)
                Text(listOfNotNull(item.category, item.publishedAt).joinToString(" · "), color = colors.textSecondary)
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
