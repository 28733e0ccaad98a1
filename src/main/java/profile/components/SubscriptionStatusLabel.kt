/*
 * Shows a small bold white label that reads the active or the inactive account string, chosen from
 * subscription.isActive and uppercased before display.
 */
package profile.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.SubscriptionInfo

class SubscriptionStatusLabel(
    private val subscription: SubscriptionInfo,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Kotlin's uppercase() without a locale uses the root locale, so language-specific casing
        // rules are not applied to the translated string.
        Text(
            text =
                (
                    if (subscription.isActive) {
                        // Chosen only when isActive is true. Any false value falls to
                        // account_inactive below.
                        stringResource(R.string.account_active)
                    } else {
                        stringResource(R.string.account_inactive)
                    }
                ).uppercase(),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
            color = Color.White,
            fontWeight = FontWeight.Bold,
        )
    }
}
