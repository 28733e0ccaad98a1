/*
 * Renders the account panel of the settings screen from a possibly null profile: two identity
 * rows, a status card and a logout button pinned to the bottom. Status and expiration are read
 * from the profile's subscription first, then from the profile itself. The caller supplies the
 * logout action and a focus requester so it can move focus to the logout button.
 */
package settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R.string
import com.selvemex.tv.domain.model.UserProfile

@Composable
fun AccountDataContent(
    profile: UserProfile?,
    onLogout: () -> Unit,
    focusRequester: FocusRequester
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(string.account_data_title),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        // A null profile or a null field shows "-" instead of an empty row, so the panel still
        // lays out before the profile loads.
        UserInfoItem(Icons.Default.Person, stringResource(string.user_label), profile?.username ?: "-")
        UserInfoItem(Icons.Default.Email, stringResource(string.account_email), profile?.email ?: "-")

        // Subscription data takes precedence over the profile's own status and expiration
        val isActive = profile?.subscription?.isActive ?: profile?.active ?: false
        // If subscription is null or has no expiration, the profile's own expiresAt is used. If
        // both are null, no expiration line is drawn.
        val expiresAt = profile?.subscription?.expiresAt ?: profile?.expiresAt

        // The card background uses the same active or inactive color as the icon and label, at 10%
        // alpha. With a null profile, isActive falls through to false, so the panel shows the
        // inactive style.
        Card(
            colors = CardDefaults.cardColors(
                containerColor = if (isActive) Color(0xFF34A853).copy(alpha = 0.1f) else Color(0xFFEA4335).copy(alpha = 0.1f)
            ),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Schedule,
                        contentDescription = null,
                        tint = if (isActive) Color(0xFF34A853) else Color(0xFFEA4335),
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = stringResource(if (isActive) string.account_active else string.account_inactive),
                        color = if (isActive) Color(0xFF34A853) else Color(0xFFEA4335),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Skipping the line when expiresAt is null avoids calling split on null and avoids
                // an empty "expires" label.
                if (expiresAt != null) {
                    Text(
                        text = stringResource(string.settings_expires, expiresAt.split('T').first()),
                        color = Color.White.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        // The weighted spacer takes the column's remaining height. Because the column fills the
        // screen, this pushes the logout button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The caller's requester is attached here, so requesting focus on it only works once this
        // button has been composed.
        FlatButton(
            onClick = onLogout,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Red.copy(alpha = 0.1f)),
            icon = Icons.AutoMirrored.Filled.Logout,
            text = stringResource(string.account_logout),
            contentColor = Color.Red
        )
    }
}
