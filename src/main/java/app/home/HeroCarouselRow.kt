/*
 * Immutable description of one hero-carousel row; withGlobalRowIndex returns a copy that differs
 * only in its position index.
 */
package app.home

data class HeroCarouselRow(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val globalRowIndex: Int,
    @JvmField val items: List<HomeCatalogItem>,
    @JvmField val catalogId: String? = null,
    @JvmField val addonId: String? = null,
    @JvmField val apiType: String? = null,
    @JvmField val supportsSkip: Boolean = false,
    @JvmField val hasMore: Boolean = false,
    @JvmField val isLoading: Boolean = false,
) {
    fun withGlobalRowIndex(value: Int): HeroCarouselRow = copy(globalRowIndex = value)
}
