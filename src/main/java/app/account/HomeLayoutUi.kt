/*
 * Home screen layout: sections, hero banners, news items and featured channels.
 */
package app.account

data class HomeLayoutUi(
    val sections: List<HomeSectionUi>,
    val hero: List<HeroBannerUi>,
    val news: List<NewsItemUi>,
    val featuredChannels: List<FeaturedChannelUi>,
)
