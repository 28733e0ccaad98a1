/*
 * View model of the subscription packages screen, built by the DI graph (SwitchingProvider2 case
 * 19) with the subscription repository. It loads the packages the server offers (uiState) and runs
 * one checkout at a time (checkoutState): choosing a package subscribes to it with a fresh
 * idempotency key (a retry sends the same key again, so the server sees a repeat), a payment url
 * in the answer waits for the user to pay there, and confirming reads the subscription status:
 * only an active subscription to that package completes the checkout. A package with no payment
 * url is confirmed at once.
 */
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SubscriptionRepository
import app.error.ApiError
import app.error.CatalogSuccess
import app.settings2.CheckoutState
import app.settings2.PackagesUiState
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import com.alsario.tvv3.alsario.AlsaRioSubscribeResponseDto
import com.alsario.tvv3.alsario.AlsaRioSubscriptionStatusDto
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeScreenHost(
    val repository: SubscriptionRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PackagesUiState())
    val uiState: StateFlow<PackagesUiState> = _uiState.asStateFlow()

    private val _checkoutState = MutableStateFlow<CheckoutState>(CheckoutState.Idle)
    val checkoutState: StateFlow<CheckoutState> = _checkoutState.asStateFlow()

    /** The idempotency key of the checkout in progress; a new package gets a new key. */
    private var checkoutKey: String = UUID.randomUUID().toString()

    init {
        load()
    }

    fun load() {
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            when (val result = repository.fetchList()) {
                is CatalogSuccess<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val packages = result.data as List<AlsaRioPackageDto>
                    _uiState.update { it.copy(isLoading = false, packages = packages) }
                }
                is ApiError -> _uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                else -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun selectPackage(pkg: AlsaRioPackageDto) {
        checkoutKey = UUID.randomUUID().toString()
        subscribe(pkg)
    }

    fun onCheckoutAction(action: String) {
        when (val state = _checkoutState.value) {
            is CheckoutState.Failed -> if (action == CheckoutState.ACTION_RETRY) subscribe(state.pkg)
            is CheckoutState.AwaitingPayment -> if (action == CheckoutState.ACTION_CONFIRM) confirm(state.pkg, state.url)
            else -> {}
        }
    }

    fun dismissCheckout() {
        _checkoutState.value = CheckoutState.Idle
    }

    private fun subscribe(pkg: AlsaRioPackageDto) {
        _checkoutState.value = CheckoutState.Creating(pkg)
        viewModelScope.launch {
            val provider = pkg.supportedPaymentMethods.firstOrNull().orEmpty()
            when (val result = repository.subscribe(pkg.id, provider, checkoutKey)) {
                is CatalogSuccess<*> -> {
                    val url = (result.data as AlsaRioSubscribeResponseDto).url
                    if (url.isNullOrBlank()) confirm(pkg, null)
                    else _checkoutState.value = CheckoutState.AwaitingPayment(pkg, url)
                }
                is ApiError -> _checkoutState.value = CheckoutState.Failed(pkg, result.message)
                else -> _checkoutState.value = CheckoutState.Idle
            }
        }
    }

    private fun confirm(pkg: AlsaRioPackageDto, url: String?) {
        _checkoutState.value = CheckoutState.Confirming(pkg, url)
        viewModelScope.launch {
            when (val result = repository.getSubscriptionStatus()) {
                is CatalogSuccess<*> -> {
                    val subscription = (result.data as AlsaRioSubscriptionStatusDto).subscription
                    _checkoutState.value = when {
                        subscription?.packageId == pkg.id && subscription.status == "active" -> CheckoutState.Completed(pkg)
                        // Not paid yet: back to the payment url.
                        url != null -> CheckoutState.AwaitingPayment(pkg, url)
                        else -> CheckoutState.Failed(pkg, subscription?.status ?: "inactive")
                    }
                }
                is ApiError -> _checkoutState.value = CheckoutState.Failed(pkg, result.message)
                else -> _checkoutState.value = CheckoutState.Idle
            }
        }
    }
}
