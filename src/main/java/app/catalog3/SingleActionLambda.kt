/*
 * Checkout state that shows a code for the buyer to enter or scan (its payload), read by the
 * checkout dialog's body (profile2.ComposableScreenLambda kind 5) and drawn by
 * CatalogComposables.CheckoutCode.
 */
package app.catalog3

data class SingleActionLambda(
    val payload: String,
) : PurchaseUiState()
