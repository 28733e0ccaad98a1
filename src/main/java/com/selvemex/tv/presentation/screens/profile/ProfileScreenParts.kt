@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package com.selvemex.tv.presentation.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.selvemex.tv.domain.model.UserProfile

/** Card with the avatar, the edit button and the user's name, e-mail and id. */
@Composable
fun ProfileHeader(profile: UserProfile, onEditProfile: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        shape = RoundedCornerShape(12.dp),
    ) { ProfileHeaderContent(onEditProfile, profile) }
}

/** One count of the stats card: icon, value and label, centred in a column. */
@Composable
fun StatItem(icon: ImageVector, label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = AppColors.accentColor)
        Text(value, color = Color.White, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Text(label, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

/** Card with the library, favourite and device counts. */
@Composable
fun AccountStatsSection(watchHistoryCount: Int, favoritesCount: Int, devicesCount: Int) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        shape = RoundedCornerShape(12.dp),
    ) { AccountStatsContent(watchHistoryCount, favoritesCount, devicesCount).invoke(this) }
}

/** Card with the logout explanation and button; the button is disabled while [isLoggingOut]. */
@Composable
fun LogoutSection(onLogout: () -> Unit, isLoggingOut: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        shape = RoundedCornerShape(12.dp),
    ) { LogoutContent(isLoggingOut, onLogout).invoke(this) }
    Spacer(Modifier.size(24.dp))
}
