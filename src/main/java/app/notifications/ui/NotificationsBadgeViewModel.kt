/*
 * Feeds the notifications badge: the unread count the notification API reports, fetched once when
 * the view model is created.
 */
package app.notifications.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.UnreadCountRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationsBadgeViewModel(
    val newsSync: UnreadCountRepository,
) : ViewModel() {
    val unreadCount: StateFlow<Long> = newsSync.unreadCount

    init {
        viewModelScope.launch { newsSync.refresh() }
    }
}
