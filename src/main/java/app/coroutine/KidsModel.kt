/*
 * The view model the graph builds under the key app.coroutine.KidsModel over the support-ticket
 * repository it is handed: SuspendTask kind 3's tickets.TicketViewModel, holding the open ticket's
 * state that kind 3 appends a sent message to.
 */
package app.coroutine

import androidx.lifecycle.ViewModel
import app.account.SupportTicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import tickets.TicketUiState

class KidsModel(
    val repository: SupportTicketRepository
) : ViewModel() {
    val state = MutableStateFlow(TicketUiState())
}
