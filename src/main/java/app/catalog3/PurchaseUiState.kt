/*
 * The state of a title purchase as PurchaseViewModel publishes it: idle before any request,
 * loading while an offer is requested, then awaiting payment (AwaitingPaymentState) or failed
 * (FailedState); a checkout awaiting payment ends purchased (PurchasedState) or timed out
 * (TimedOutState).
 */
package app.catalog3

sealed class PurchaseUiState {
    object Idle : PurchaseUiState()

    object Loading : PurchaseUiState()
}

object PurchasedState : PurchaseUiState()

object TimedOutState : PurchaseUiState()
