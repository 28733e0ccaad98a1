/*
 * One item of a modern home row (HeroCarouselRow.items, Hero.items): its focus key, its kind
 * (a catalog title, a continue-watching entry or a collection folder) and the hero preview shown
 * while it is focused. Callers also name it HomeCatalogItem, HeroCarouselItem and HomeItem, and
 * read its kind as content or item.
 */
package app.home

data class SectionTitle(
    @JvmField val key: String,
    @JvmField val content: CatalogGridComposables,
    @JvmField val preview: HeroPreview?,
) {
    val item: CatalogGridComposables get() = content

    /** The item's title, as its hero preview shows it. */
    val title: String? get() = preview?.title
}

typealias HomeCatalogItem = SectionTitle

typealias HeroCarouselItem = SectionTitle

typealias HomeItem = SectionTitle
