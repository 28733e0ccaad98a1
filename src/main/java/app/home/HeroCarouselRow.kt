/*
 * Immutable description of one hero-carousel row; withGlobalRowIndex returns a copy that differs
 * only in its position index.
 */
package app.home

data class HeroCarouselRow(
    val key: String,
    val title: String,
    val globalRowIndex: Int,
    val items: List<HomeCatalogItem>,
    val catalogId: String? = null,
    val addonId: String? = null,
    val apiType: String? = null,
    val supportsSkip: Boolean = false,
    val hasMore: Boolean = false,
    val isLoading: Boolean = false,
) {
    fun withGlobalRowIndex(value: Int): HeroCarouselRow = copy(globalRowIndex = value)
}
