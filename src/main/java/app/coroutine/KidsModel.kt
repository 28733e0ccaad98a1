/*
 * The view model the graph builds under the key app.coroutine.KidsModel. It holds the support-ticket
 * repository it is handed; nothing in the tree reads more of it.
 */
package app.coroutine

import androidx.lifecycle.ViewModel
import app.account.SupportTicketRepository

class KidsModel(
    val repository: SupportTicketRepository
) : ViewModel()
