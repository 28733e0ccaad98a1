/*
 * Groups optional details and an optional content id with a list of purchase offers.
 */
package app.account

data class PurchaseRequiredInfo(
    val details: String?,
    val contentId: String?,
    val offers: List<PurchaseOfferDto>
)
