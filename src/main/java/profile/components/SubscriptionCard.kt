/*
 * Shows one subscription's summary as composable UI: a header with the title, plan name and status
 * badge, then the expiry line, an optional feature checklist and, for inactive plans only, a renew
 * button. The subscription and the renew callback are fixed at construction and read afresh on
 * each recomposition of invoke, so the card keeps no state of its own. The isActive flag drives
 * two choices at once, the badge colour and whether the button appears, so an active plan never
 * offers renewal.
 */
package profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.iptv.iptvButton
import app.ui.theme.AppColors
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.SubscriptionInfo
import com.selvemex.tv.presentation.components.ButtonVariant

/**
 * Content of the subscription card: plan, status, expiry, features and renewal
 */
class SubscriptionCard(
    private val subscription: SubscriptionInfo,
    private val onRenewClick: () -> Unit,
) {
    /**
     * Declared as operator so a built card is rendered by calling the instance itself with the
     * caller's ColumnScope, e.g. SubscriptionCard(info, onRenew)(this).
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 16dp spacing separates up to four sections (header, expiry, features, button); a
        // section skipped by its condition leaves no gap.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Header with status
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Title and plan are stacked on the left; SpaceBetween on the enclosing row pushes
                // the status badge to the right edge.
                Column {
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.profile_subscription),
                        style = MaterialTheme.typography.titleMedium,
                        color = AppColors.TextPrimary,
                        fontWeight = FontWeight.Bold,
                    )
                    androidx.compose.material3.Text(
                        text = subscription.plan,
                        style = MaterialTheme.typography.bodyLarge,
                        color = AppColors.TextSecondary,
                        fontWeight = FontWeight.Medium,
                    )
                }

                // The badge is StatusActive when isActive is true and StatusInactive otherwise;
                // its inner content comes from SubscriptionCardContent built from the same
                // subscription.
                Card(
                    shape = RoundedCornerShape(6.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor =
                                if (subscription.isActive) AppColors.StatusActive else AppColors.StatusInactive,
                        ),
                    content = SubscriptionCardContent(info = subscription),
                )
            }

            // Expiration date
            androidx.compose.material3.Text(
                text =
                    subscription.expiresAt?.let {
                        // let runs only when expiresAt is non-null and passes it as the format
                        // argument of profile_expires_at; a null date falls through the elvis to
                        // the not-available text, so the Text always gets one of the two strings.
                        stringResource(R.string.profile_expires_at, it)
                    } ?: stringResource(R.string.profile_date_not_available),
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.TextMuted,
            )

            // Features list
            if (subscription.features.isNotEmpty()) {
                // Skipped entirely, heading included, when the feature list is empty, so no title
                // appears without items.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.profile_features_title),
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppColors.TextSecondary,
                        fontWeight = FontWeight.Medium,
                    )
                    // One row per feature in list order; a duplicate entry is rendered twice.
                    subscription.features.forEach { feature ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // contentDescription is null so screen readers skip the check mark and
                            // read only the feature text beside it.
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = AppColors.StatusActive,
                            )
                            androidx.compose.material3.Text(
                                text = feature,
                                style = MaterialTheme.typography.bodySmall,
                                color = AppColors.TextSecondary,
                            )
                        }
                    }
                }
            }

            // Renewal button for inactive subscriptions
            if (!subscription.isActive) {
                // Shown only when isActive is false; the click is forwarded unchanged to the
                // onRenewClick given to the constructor, whose caller decides what renewal does.
                iptvButton(
                    text = stringResource(R.string.profile_renew_subscription),
                    onClick = onRenewClick,
                    modifier = Modifier.fillMaxWidth(),
                    variant = ButtonVariant.Primary,
                )
            }
        }
    }
}
