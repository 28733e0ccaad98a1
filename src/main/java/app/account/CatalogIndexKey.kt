/*
 * Pairs a catalog query with an action string; data-class equality lets it serve as a key.
 */
package app.account

data class CatalogIndexKey(
    val credentials: XuiCredentials,
    val action: String
)
