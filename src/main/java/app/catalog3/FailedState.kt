/*
 * Catalog state that carries an error message, printed by toString as Failed(message=...).
 */
package app.catalog3

data class FailedState(
    val message: String,
) : PurchaseUiState() {
    override fun toString(): String = "Failed(message=$message)"
}
