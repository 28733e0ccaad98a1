/*
 * View model of the kiosk settings section, built by the DI graph (SwitchingProvider2 case 12) with
 * the kiosk PIN repository. Its gate state (filter: checking, verifying, the PIN dialog, a PIN error,
 * no PIN configured) drives the section: turning kiosk mode on or off first checks that the account
 * has a kiosk PIN (checkPinConfigured), then asks for it; the backend verifies the PIN, and only a
 * right one switches the stored kiosk mode (which MainActivity and the boot receiver follow).
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.KioskPinRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KioskViewModel(
    val repository: KioskPinRepository,
) : ViewModel() {
    private val gateState = MutableStateFlow(KioskGateState(false, false, false, false, false))

    /** The gate state under the name the compiled handlers read and compare-and-set. */
    @JvmField val filter: kh.e1_2 = kh.e1_2.of(gateState)

    val gate: StateFlow<KioskGateState> = gateState

    /** Whether kiosk mode is stored on. */
    val kioskMode: Flow<Boolean> = repository.kioskFlow

    /**
     * Asks the backend whether the account has a kiosk PIN: with one the PIN dialog opens, without
     * one the section says none is configured. checking is set for the call's duration.
     */
    suspend fun checkPinConfigured() {
        gateState.value = KioskGateState(true, false, false, false, false)
        val configured = repository.fetchKioskStatus()
        gateState.update { KioskGateState(false, false, configured, false, !configured) }
    }

    /** Verifies [pin]; a right one switches kiosk mode and closes the dialog, a wrong one marks the error. */
    fun submitPin(pin: String) {
        if (gateState.value.verifying) return
        gateState.update { KioskGateState(it.checking, true, it.showPinDialog, false, it.notConfigured) }
        viewModelScope.launch {
            val valid = repository.verifyKioskPin(pin)
            if (valid) repository.setKioskMode(!repository.kioskFlow.first())
            gateState.update {
                if (valid) KioskGateState(false, false, false, false, false)
                else KioskGateState(it.checking, false, it.showPinDialog, true, it.notConfigured)
            }
        }
    }
}
