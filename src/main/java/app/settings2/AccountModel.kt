/*
 * The subscription request of the packages screen. requestPackage (open, as the package list calls
 * it) subscribes to one package under an idempotency key, so a retry with the same key is known to
 * the server as a repeat, and keeps the outcome in state: Loading while the request runs, then
 * FreeSuccess for a package without a price, PaidSuccess when the server opened a checkout for a
 * paid one (nothing is unlocked until the backend reports the subscription active), or Error with
 * the server's message.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SubscriptionRepository
import app.error.ApiError
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountModel(
    val repository: SubscriptionRepository,
) : ViewModel() {
    val state = MutableStateFlow<PackageResult?>(null)

    fun requestPackage(pkg: AlsaRioPackageDto, idempotencyKey: String) {
        state.value = LoadingState(pkg, idempotencyKey)
        viewModelScope.launch {
            val provider = pkg.supportedPaymentMethods.firstOrNull().orEmpty()
            state.value = when (val result = repository.subscribe(pkg.id, provider, idempotencyKey)) {
                is CatalogSuccess<*> -> if (pkg.priceCents <= 0L) FreeSuccess(pkg) else PaidSuccessState(pkg)
                is ApiError -> ErrorResult(pkg, result.message, idempotencyKey)
                CatalogEventNone -> LoadingState(pkg, idempotencyKey)
            }
        }
    }

    fun open(pkg: AlsaRioPackageDto, sessionId: String) = requestPackage(pkg, sessionId)
}
