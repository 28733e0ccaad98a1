/*
 * The notifications screen's states: loading, the loaded list, no notifications, or an error with
 * its message.
 */
package app.notifications.ui

import com.alsario.tvv3.domain.model.UserNotification

sealed class NotificationsUiState

object Loading : NotificationsUiState()

data class Loaded(val items: List<UserNotification>) : NotificationsUiState()

object Empty : NotificationsUiState()

data class Error(val message: String) : NotificationsUiState()
