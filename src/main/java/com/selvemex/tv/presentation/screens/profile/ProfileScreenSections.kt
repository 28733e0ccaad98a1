package com.selvemex.tv.presentation.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.selvemex.tv.domain.model.SubscriptionInfo
import com.selvemex.tv.domain.model.UserProfile
import profile.components.quickActionsSection
import profile.components.subscriptionCard

/**
 * Profile screen sections. [section] selects what is shown and what [payload] holds:
 * 0 = quick actions (ProfileViewModel), 1 = top bar action (click handler),
 * 2 = profile header (UserProfile), any other value = subscription card (SubscriptionInfo).
 */
class ProfileScreenSections(
    val payload: Any,
    val section: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Payload types are not checked at construction. A payload that does not match its section
        // throws ClassCastException during composition.
        when (section) {
            0 -> {
                val viewModel = payload as ProfileViewModel
                quickActionsSection(viewModel::clearWatchHistory, {}, {})
            }
            1 -> {
                // Function types are generic, so the cast is unchecked and the lambda's return
                // type is not verified.
                @Suppress("UNCHECKED_CAST")
                val onClick = payload as () -> Unit
                IconButton(onClick = onClick) {
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
            }
            // Section 2 casts the payload to UserProfile, and every other section value expects
            // SubscriptionInfo.
            2 -> ProfileHeader(payload as UserProfile) {}
            else -> subscriptionCard(payload as SubscriptionInfo, {})
        }
    }
}
