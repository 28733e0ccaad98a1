/*
 * Lays out the text and check mark of a selectable plan card. The name and description are stacked
 * on the left, and a check icon appears on the right only when the card is selected. Every colour
 * is multiplied by visibilityAlpha, so the caller can fade the whole content at once.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors2
import com.selvemex.tv.R

@Composable
fun PlanCardContent(
    selected: Boolean,
    visibilityAlpha: Float,
    name: String,
    description: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left over after the icon, so long names
        // wrap or clip instead of pushing the check mark off the row.
        Column(modifier = Modifier.weight(1f)) {
            // Selected cards draw the name in the black background colour rather than white, while
            // the description keeps its tertiary colour in both cases.
            val textColor = if (selected) ThemeColors2.backgroundBlackColor else ThemeColors2.whiteColor
            Text(
                text = name,
                color = textColor.copy(alpha = visibilityAlpha),
                overflow = TextOverflow.Clip,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = description,
                color = ThemeColors2.textTertiaryColor.copy(alpha = visibilityAlpha),
                style = MaterialTheme.typography.bodySmall
            )
        }

        if (selected) {
            Spacer(Modifier.width(16.dp))
            Icon(
                imageVector = CheckIcon.icon,
                contentDescription = stringResource(R.string.cd_selected),
                modifier = Modifier.size(24.dp),
                tint = ThemeColors2.backgroundBlackColor.copy(alpha = visibilityAlpha)
            )
        }
    }
}
