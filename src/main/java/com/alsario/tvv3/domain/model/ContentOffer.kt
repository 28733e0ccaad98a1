/*
 * One priced offer for content, with the amount kept in cents.
 */
package com.alsario.tvv3.domain.model

data class ContentOffer(
    val id: String,
    val kind: String,
    val rentalDays: Int?,
    val priceCents: Int,
    val currency: String,
    val displayPrice: String
) {
    /**
     * Any kind starting with "rent", case ignored, counts, such as "Rental" or "RENT".
     */
    val isRental: Boolean
        get() = kind.startsWith("rent", ignoreCase = true)
}
