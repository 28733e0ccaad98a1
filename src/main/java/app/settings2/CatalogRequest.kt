/*
 * The sections of the layout settings screen, in the order the section watchers number them
 * (LayoutChangeCollector variants 0 to 5); the selectors write one into the screen's selected
 * section state.
 */
package app.settings2

enum class CatalogRequest {
    HOME_LAYOUT,
    HOME_CONTENT,
    DETAIL_PAGE,
    LIVE_TV,
    FOCUSED_POSTER,
    POSTER_CARD_STYLE,
}
