/*
 * View model of the subscription packages screen, built by the DI graph (SwitchingProvider2 case
 * 19) with the subscription repository.
 */
package settings

import androidx.lifecycle.ViewModel
import app.account.SubscriptionRepository

class HomeScreenHost(
    val repository: SubscriptionRepository,
) : ViewModel()
