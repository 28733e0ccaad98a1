/*
 * Waits for the repository to report an active subscription for the given package, then sets the
 * host's UI state to ActiveStateUpdate. Each tick fetches the status, and non-success results are
 * ignored. A success that matches a baseline already active for this package is skipped.
 * Otherwise, an active record for this package ends polling.
 */
package app.settings2

import app.error.CatalogSuccess
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import kotlinx.coroutines.delay

// Polls the subscription status every 4 seconds (up to 90 times) while the state stays loaded

internal suspend fun subscriptionWatcher(
    initialState: StreamRecovery?,
    viewModel: HomeScreenHost,
    packageDto: AlsaRioPackageDto,
) {
    // Replaced only while null, by the first success. Later results are compared to it but never
    // replace it.
    var baselineState: StreamRecovery? = initialState
    val maxAttempts = 90  // 4-second intervals for up to 6 minutes
    repeat(maxAttempts) {
        delay(4_000)
        if (viewModel.uiState.value !is LoadedState) return

        when (val result = viewModel.repository.getSubscriptionStatus()) {
            is CatalogSuccess<*> -> {
                val dto = result.data
                val newState = StreamRecovery(dto.subscription)
                if (baselineState == null) {
                    baselineState = newState
                } else if (dto.subscription?.id == baselineState.subscription?.id
                    && dto.subscription?.currentPeriodEnd == baselineState.subscription?.currentPeriodEnd
                    && baselineState.subscription?.packageId == packageDto.packageId
                    && baselineState.subscription?.status == "active"
                ) {
                    // Unchanged and already active for this package, keep polling
                } else {
                    // State changed
                    if (dto.subscription?.packageId == packageDto.packageId
                        && dto.subscription?.status == "active"
                    ) {
                        // Rechecked because the UI may have left LoadedState while the status
                        // request was suspended.
                        if (viewModel.uiState.value is LoadedState) {
                            viewModel.uiState.value = ActiveStateUpdate(packageDto)
                        }
                        return  // Success, stop polling
                    }
                }
            }
            else -> { /* Other results are ignored */ }
        }
    }
}
