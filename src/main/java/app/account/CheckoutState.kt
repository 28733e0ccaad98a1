/*
 * Outcome of starting a title purchase: Checkout with the payment page, Failed with a message, or
 * Conflict when the server reports the title is already being purchased (HTTP 409).
 */
package app.account

sealed class CheckoutState {
    object Conflict : CheckoutState()
}
