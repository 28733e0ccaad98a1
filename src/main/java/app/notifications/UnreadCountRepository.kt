package app.notifications

import app.account.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Unread count of the user's notifications, as the notification API reports it.
 */
class UnreadCountRepository(
    private val api: ApiService,
) {
    private val _unreadCount = MutableStateFlow(0L)
    val unreadCount: StateFlow<Long> = _unreadCount.asStateFlow()

    /** Refreshes the unread count; failures leave the current value. */
    suspend fun refresh() {
        val result = runCatching { api.getUnreadNotificationCount() }.getOrNull()
        if (result != null && result.isSuccessful) {
            result.body()?.let { _unreadCount.value = it.unreadCount }
        }
    }
}
