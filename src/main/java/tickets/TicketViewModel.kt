/*
 * Holds the open support ticket with its messages and the send flags. SuspendTask kind 3 sends a
 * message through [repository] and appends it while the same ticket is still shown.
 */
package tickets

import androidx.lifecycle.ViewModel
import app.account.SupportTicketRepository
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import com.alsario.tvv3.alsario.AlsaRioTicketMessageDto
import kotlinx.coroutines.flow.MutableStateFlow

data class TicketUiState(
    val ticket: AlsaRioSupportTicketDto? = null,
    val messages: List<AlsaRioTicketMessageDto> = emptyList(),
    val isSending: Boolean = false,
    val sendFailed: Boolean = false,
)

class TicketViewModel(val repository: SupportTicketRepository) : ViewModel() {
    val state = MutableStateFlow(TicketUiState())
}
