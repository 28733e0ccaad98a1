/*
 * The state of a package checkout on the packages screen (PackagesViewModel.checkoutState): idle,
 * creating the subscription, awaiting payment at the provider's url, confirming the payment,
 * completed, or failed with a message. Every state but Idle carries the package.
 */
package app.settings2

import com.alsario.tvv3.alsario.AlsaRioPackageDto

sealed class CheckoutState {
    object Idle : CheckoutState()

    data class Creating(val pkg: AlsaRioPackageDto) : CheckoutState()

    data class AwaitingPayment(val pkg: AlsaRioPackageDto, val url: String) : CheckoutState()

    data class Confirming(val pkg: AlsaRioPackageDto, val url: String?) : CheckoutState()

    data class Completed(val pkg: AlsaRioPackageDto) : CheckoutState()

    data class Failed(val pkg: AlsaRioPackageDto, val message: String) : CheckoutState()

    companion object {
        /** The dialog's actions handed to onCheckoutAction. */
        const val ACTION_RETRY = "retry"
        const val ACTION_CONFIRM = "confirm"
    }
}
