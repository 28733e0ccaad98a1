/*
 * Wraps the support ticket API calls in Result. A non-successful HTTP response becomes an
 * IllegalStateException carrying the status code, and a missing body becomes an "Empty response"
 * failure. fetchTickets is the exception: it returns an empty list instead. The unread count lives
 * in a StateFlow that only refreshUnreadCount writes. markTicketRead calls it after its request
 * whatever the outcome.
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioCreateTicketMessageRequestDto
import com.alsario.tvv3.alsario.AlsaRioCreateTicketRequestDto
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import com.alsario.tvv3.alsario.AlsaRioTicketDetailDto
import com.alsario.tvv3.alsario.AlsaRioTicketMessageDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Support tickets and per-ticket message threads, with a global unread count.
 */
class SupportTicketRepository(
    private val api: ApiService,
) {
    /** Global unread count reported by the ticket API. */
    private val _unreadCount = MutableStateFlow(0L)
    val unreadCountFlow: StateFlow<Long> = _unreadCount.asStateFlow()

    suspend fun fetchTickets(): Result<List<AlsaRioSupportTicketDto>> = runCatching {
        // Only the first page of up to 50 tickets is requested, so tickets beyond that are not
        // returned.
        val response = api.getTickets(page = 1, limit = 50)
        when {
            !response.isSuccessful -> throw IllegalStateException("HTTP ${response.code()}")
            else -> response.body()?.data?.tickets.orEmpty()
        }
    }

    suspend fun fetchTicket(id: Long): Result<AlsaRioTicketDetailDto> = runCatching {
        val response = api.getTicketDetail(id)
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        response.body()?.data ?: throw IllegalStateException("Empty response")
    }

    /** Marks a single ticket as read, then refreshes the unread count. */
    suspend fun markTicketRead(id: Long) {
        // A failed mark-read is ignored, and the count is still refreshed from the server.
        runCatching { api.markTicketRead(id) }
        refreshUnreadCount()
    }

    /** Refreshes the global unread count; failures leave the current value. */
    suspend fun refreshUnreadCount() {
        val result = runCatching { api.getTicketUnreadCount() }.getOrNull()
        if (result != null && result.isSuccessful) {
            // A null totalUnread or a failed call leaves the previous count, starting from 0.
            result.body()?.data?.totalUnread?.let { _unreadCount.value = it }
        }
    }

    /**
     * Title and description are trimmed, and the priority is always "medium". The category is sent
     * as given, with no check against categories.
     */
    suspend fun createTicket(title: String, description: String, category: String): Result<AlsaRioSupportTicketDto> = runCatching {
        val response = api.createSupportTicket(
            AlsaRioCreateTicketRequestDto(
                title = title.trim(),
                description = description.trim(),
                priority = "medium",
                category = category,
            ),
        )
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        response.body()?.data ?: throw IllegalStateException("Empty response")
    }

    /**
     * The message is trimmed before sending. A message that is blank after trimming is still
     * posted.
     */
    suspend fun sendMessage(ticketId: Long, message: String): Result<AlsaRioTicketMessageDto> = runCatching {
        val response = api.postTicketMessage(
            ticketId = ticketId,
            request = AlsaRioCreateTicketMessageRequestDto(message = message.trim()),
        )
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        response.body()?.data ?: throw IllegalStateException("Empty response")
    }

    companion object {
        /**
         * These are the category keys offered for new tickets.
         */
        val categories: List<String> = listOf("technical", "billing", "account", "content", "other")
    }
}
