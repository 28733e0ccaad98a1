package app.account

/**
 * Failure state carrying the given error message.
 */
data class Failed(val message: String) : CheckoutState()
