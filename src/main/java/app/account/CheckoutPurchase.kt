/*
 * CheckoutState variant that carries a TitlePurchaseCheckout.
 */
package app.account

data class Checkout(val checkout: TitlePurchaseCheckout) : CheckoutState()
