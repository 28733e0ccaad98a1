/*
 * View model of the notifications list. Only the DI graph names it (SwitchingProvider2 case 18)
 * and no screen reads a member, so it holds the dependencies the graph hands it.
 */
package notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import app.account.ApiService
import app.notifications.UnreadCountRepository

class NotificationsListViewModel(
    val context: Context,
    val apiService: ApiService,
    val unreadCountRepository: UnreadCountRepository,
) : ViewModel()
