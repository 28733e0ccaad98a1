/*
 * Checkout URL with optional amount and tax in cents and a currency.
 */
package app.account

data class TitlePurchaseCheckout(
    val url: String,
    val amountCents: Int?,
    val taxCents: Int?,
    val currency: String?
)
