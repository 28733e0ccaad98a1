/*
 * Home screen layout: sections, hero banners, news items and featured channels.
 */
package app.account

import com.alsario.tvv3.domain.model.CatalogRow

data class HomeLayoutUi(
    val sections: List<HomeSectionUi>,
    val hero: List<HeroBannerUi>,
    val news: List<NewsItemUi>,
    val featuredChannels: List<FeaturedChannelUi>,
) {
    /**
     * The catalog rows the layout carries itself: none, since the home rows are the installed
     * addons' catalogs, which HomeViewModel2 loads and publishes (updateRows).
     */
    val rows: List<CatalogRow> get() = emptyList()

    /** The layout's entries beside its sections and hero banners: news items and featured channels. */
    val extras: List<Any?> get() = news + featuredChannels
}
