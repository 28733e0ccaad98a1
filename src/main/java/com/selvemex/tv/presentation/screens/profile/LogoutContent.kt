/*
 * Renders the logout section as invokable column content driven by two constructor inputs, a
 * loading flag and a logout callback. The caller owns both and this class keeps no state. After
 * onLogout begins a logout, the caller must supply loading true to change the button, then false
 * to restore it. The icon and heading share one accent color, which sets them apart from the
 * secondary-colored explanation beneath.
 */
package com.selvemex.tv.presentation.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvemex.tv.AppResources
import app.ui.theme.AppColors
import app.ui.iptv.iptvButton as Button
import com.selvemex.tv.presentation.components.ButtonVariant

// Card content with the logout explanation and a button that is disabled while logging out.
class LogoutContent(
    val loading: Boolean,
    val onLogout: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    /**
     * This must be called during composition, since it reads string resources and theme values.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The outer column uses 16dp padding and puts 16dp between the heading row, the message
        // and the button.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The row keeps the icon 12dp from the heading and centers them vertically, so the
            // 24dp icon lines up with the title text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative, because the heading
                // beside it already names the action.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Logout,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.LogoutAccent,
                )
                Text(
                    text = stringResource(AppResources.string.profile_logout_title),
                    style = MaterialTheme.typography.titleMedium,
                    color = AppColors.LogoutAccent,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The explanation uses bodyMedium in the secondary color, so it reads as less
            // prominent than the accented heading.
            Text(
                text = stringResource(AppResources.string.profile_logout_message),
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.SecondaryText,
            )
            // One loading flag sets three arguments together. For example, loading true gives
            // enabled false, isLoading true and the logout_loading text. Loading false gives
            // enabled true, isLoading false and the logout_button text.
            Button(
                onClick = onLogout,
                enabled = !loading,
                variant = ButtonVariant.Primary,
                modifier = Modifier.fillMaxWidth(),
                isLoading = loading,
                text = stringResource(if (loading) AppResources.string.logout_loading else AppResources.string.logout_button),
            )
        }
    }
}
