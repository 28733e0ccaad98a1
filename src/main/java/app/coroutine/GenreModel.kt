/*
 * The view model the graph builds under the key app.coroutine.GenreModel. It holds the application
 * context and the support-ticket repository it is handed; nothing in the tree reads more of it.
 */
package app.coroutine

import android.content.Context
import androidx.lifecycle.ViewModel
import app.account.SupportTicketRepository

class GenreModel(
    val context: Context,
    val repository: SupportTicketRepository
) : ViewModel()
