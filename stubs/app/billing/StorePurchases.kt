/*
 * Stand-in for the app store's billing client (the purchases the store holds for this user).
 * Billing is not served here: the store answers unpaid, so it holds no purchases.
 */
package app.billing

object StorePurchases {
    /** Ids of the titles the store reports as bought: none. */
    suspend fun owned(): List<String> = emptyList()
}
