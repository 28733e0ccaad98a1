/*
 * The label of a title's purchase offer on the detail hero: buy or rent with its price (the
 * backend's display price, else the amount in cents with its currency).
 */
package app.purchase

import androidx.compose.runtime.Composable
import app.theme.localizedString
import com.alsario.tvv3.domain.model.ContentOffer
import com.selvemex.tv.R
import java.util.Locale

@Composable
fun priceLabel(offer: ContentOffer): String {
    val price = offer.displayPrice.ifBlank { String.format(Locale.ROOT, "%.2f %s", offer.priceCents / 100.0, offer.currency).trim() }
    return localizedString(if (offer.isRental) R.string.purchase_rent else R.string.purchase_buy, price)
}
