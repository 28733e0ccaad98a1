/*
 * Catalog state that holds a title purchase checkout; toString prints only that checkout.
 */
package app.catalog3

import app.account.TitlePurchaseCheckout

data class AwaitingPaymentState(
    val checkout: TitlePurchaseCheckout,
) : PurchaseUiState() {
    override fun toString(): String = "AwaitingPayment(checkout=$checkout)"
}
