/*
 * One entry of the support ticket screen in compiled form (modifier, label, value, emphasized,
 * composer, changed): the label's text, and under it the value in the secondary colour when the
 * value is not blank. An emphasized entry shows its label in the title style.
 */
package support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import p1.real

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LabeledValue(modifier: Modifier?, label: String, value: String, emphasized: Boolean, composer: Composer, changed: Int) {
    (@Composable {
        Column(
            modifier = modifier.real().fillMaxWidth().padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = label,
                color = Color(AppColors.textPrimary.toULong()),
                style = if (emphasized) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge,
            )
            if (value.isNotBlank()) {
                Text(
                    text = value,
                    color = Color(AppColors.textSecondary.toULong()),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
