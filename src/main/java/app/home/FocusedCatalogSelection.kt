/*
 * Pairs a focus key string with its focused catalog payload as one value.
 */
package app.home

data class FocusedCatalogSelection(
    @JvmField val focusKey: String,
    @JvmField val payload: HomeFocusedCatalogPayload,
)
