/*
 * View model of the notifications screen (SwitchingProvider2 case 18). It loads the user's
 * notifications on creation; retry loads them again. Opening an unread notification marks it read
 * on the server, and only after the server accepts does the list show it read and the unread count
 * refresh; a new-episode notification then opens its title. markAllRead does the same for the whole
 * list.
 */
package notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ApiService
import app.notifications.UnreadCountRepository
import app.notifications.ui.Empty
import app.notifications.ui.Error
import app.notifications.ui.Loaded
import app.notifications.ui.Loading
import app.notifications.ui.NotificationsUiState
import com.alsario.tvv3.alsario.AlsaRioMarkNotificationsReadRequestDto
import com.alsario.tvv3.alsario.AlsaRioUserNotificationDto
import com.alsario.tvv3.domain.model.NotificationParams
import com.alsario.tvv3.domain.model.UserNotification
import com.selvemex.tv.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationsListViewModel(
    val context: Context,
    val apiService: ApiService,
    val unreadCountRepository: UnreadCountRepository,
) : ViewModel() {
    private val _state = MutableStateFlow<NotificationsUiState>(Loading)
    val state: StateFlow<NotificationsUiState> = _state.asStateFlow()

    init {
        load()
    }

    fun retry() = load()

    private fun load() {
        _state.value = Loading
        viewModelScope.launch {
            val response = runCatching { apiService.getNotifications(null, null) }.getOrNull()
            val body = response?.body()
            _state.value = when {
                response == null || !response.isSuccessful || body == null ->
                    Error(context.getString(R.string.error_connection_generic))
                body.isEmpty() -> Empty
                else -> Loaded(body.map { it.toUserNotification() })
            }
        }
    }

    fun onNotificationClick(notification: UserNotification, onOpenSeriesDetail: (String) -> Unit) {
        if (notification.isUnread) {
            viewModelScope.launch { markRead(AlsaRioMarkNotificationsReadRequestDto(ids = listOf(notification.id))) { it.id == notification.id } }
        }
        val contentId = notification.contentId
        if (notification.kind == KIND_NEW_EPISODE && contentId != null) {
            onOpenSeriesDetail(contentId.toString())
        }
    }

    fun markAllRead() {
        viewModelScope.launch { markRead(AlsaRioMarkNotificationsReadRequestDto(all = true)) { true } }
    }

    private suspend fun markRead(request: AlsaRioMarkNotificationsReadRequestDto, matches: (UserNotification) -> Boolean) {
        val response = runCatching { apiService.markNotificationsRead(request) }.getOrNull()
        if (response == null || !response.isSuccessful) return
        _state.update { current ->
            if (current is Loaded) Loaded(current.items.map { if (matches(it)) it.copy(isUnread = false) else it }) else current
        }
        unreadCountRepository.refresh()
    }

    private fun AlsaRioUserNotificationDto.toUserNotification() = UserNotification(
        id = id,
        kind = kind,
        title = title,
        body = body,
        contentId = contentId,
        createdAt = createdAt,
        isUnread = readAt == null,
        templateKey = templateKey,
        params = params?.let { NotificationParams(it.seriesTitle, it.season, it.episode, it.count) },
    )

    private companion object {
        const val KIND_NEW_EPISODE = "new_episode"
    }
}
