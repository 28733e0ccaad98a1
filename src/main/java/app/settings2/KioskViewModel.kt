/*
 * View model of the kiosk settings screen, built by the DI graph (SwitchingProvider2 case 12) with
 * the kiosk PIN repository.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import app.account.KioskPinRepository

class KioskViewModel(
    val repository: KioskPinRepository,
) : ViewModel()
