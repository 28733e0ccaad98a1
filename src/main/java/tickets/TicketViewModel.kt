/*
 * The open support ticket with its messages and the send flags. SuspendTask kind 3 sends a message
 * through the view model's repository and appends it while the same ticket is still shown. The view
 * model is the graph's one over the ticket repository alone (app.coroutine.KidsModel, SwitchingProvider2
 * case 36), which the support tickets page uses.
 */
package tickets

import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import com.alsario.tvv3.alsario.AlsaRioTicketMessageDto

data class TicketUiState(
    val ticket: AlsaRioSupportTicketDto? = null,
    val messages: List<AlsaRioTicketMessageDto> = emptyList(),
    val isSending: Boolean = false,
    val sendFailed: Boolean = false,
)

typealias TicketViewModel = app.coroutine.KidsModel
