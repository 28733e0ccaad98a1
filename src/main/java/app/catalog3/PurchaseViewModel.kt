/*
 * Tracks one offer request at a time, publishing Idle, then Loading, then the request's outcome
 * through a read-only state flow while keeping the running job so a later request can cancel it.
 */
package app.catalog3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository2
import app.account.Checkout
import app.account.CheckoutState
import app.account.Failed
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PurchaseViewModel(
    private val repository: AccountRepository2,
) : ViewModel() {
    private val _state = MutableStateFlow<PurchaseUiState>(PurchaseUiState.Idle)
    val state: StateFlow<PurchaseUiState> = _state.asStateFlow()

    /**
     * Holds the job from the latest requestOffer call and is null before the first call.
     */
    private var purchaseJob: Job? = null

    /** The running request's job under the name the offer dialog's close action cancels and clears. */
    var pollingJob: Job?
        get() = purchaseJob
        set(value) {
            purchaseJob = value
        }

    /** The writable state under the name the offer dialog's close action resets to Idle. */
    val purchaseState: MutableStateFlow<PurchaseUiState> get() = _state

    fun requestOffer(contentId: String, offerId: String) {
        // A new request replaces any one still running
        purchaseJob?.cancel(null)
        // Set before launching, so observers see Loading as soon as the call returns.
        _state.value = PurchaseUiState.Loading
        // The job runs in viewModelScope, so clearing the ViewModel also cancels it.
        purchaseJob = viewModelScope.launch {
            // Purchased at once (Conflict), failed with a reason, or a checkout awaiting payment,
            // then checked every 5 s for up to 10 minutes until the purchase is active.
            when (val outcome = repository.purchaseOffer(contentId, offerId)) {
                CheckoutState.Conflict -> _state.value = PurchasedState
                is Failed -> _state.value = FailedState(outcome.message)
                is Checkout -> {
                    _state.value = AwaitingPaymentState(outcome.checkout)
                    val deadline = System.currentTimeMillis() + 600_000L
                    while (true) {
                        if (System.currentTimeMillis() >= deadline) {
                            _state.value = TimedOutState
                            return@launch
                        }
                        delay(5_000L)
                        if (repository.checkActive(contentId)) break
                    }
                    _state.value = PurchasedState
                }
            }
        }
    }
}
