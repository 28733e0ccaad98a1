/*
 * A CollectionsEditorState variant whose only data is one ContentOffer.
 */
package app.detail

import com.alsario.tvv3.domain.model.ContentOffer

data class OnOfferPurchased(
    val offer: ContentOffer
) : CollectionsEditorState()
