/*
 * The state of a title purchase as PurchaseViewModel publishes it: idle before any request,
 * loading while an offer is requested, then awaiting payment (AwaitingPaymentState) or failed
 * (FailedState).
 */
package app.catalog3

sealed class PurchaseUiState {
    object Idle : PurchaseUiState()

    object Loading : PurchaseUiState()
}
