/*
 * Builds the home list's items in a fixed order: empty state, hero carousel, continue-watching
 * row, remote extras, then one item per element of items. Each optional section has a fixed string
 * key and wraps its content object in j1.e_2. The category rows go through listScope.r with a key
 * lambda, a content-type lambda and CatalogItemContent, which receives nearly every callback and
 * state value. The hero flag, homeState and watchHistory are shared by several sections.
 */
package app.home

import common.LambdaItemContent
import common.ListKeyLambda
import common.ListLambda
import components.DisplayOptions

/**
 * Fills the home lazy list: empty state, hero carousel, continue watching,
 * remote extras and one row per category.
 */
class HomeListContent(
    val hasHero: Boolean,
    val state: ActiveStateUpdate,
    val items: List<*>,
    val remoteExtras: ke.q_2?,
    val isSortedByTitle: Boolean,
    val focusRequester: u1.x,
    val onItemAction: Function3<Any?, Any?, Any?, Any?>,
    val onItemClick: Function1<Any?, Any?>,
    val watchHistory: HistoryState,
    val onContinueClick: Function1<Any?, Any?>,
    val onContinueAction: ke.p_2,
    val onContinueLongClick: Function1<Any?, Any?>,
    val showContinueProgress: Boolean,
    val onSeeAll: Function1<Any?, Any?>,
    val layout: HomeLayout,
    val episodeParents: Map<*, *>,
    val heroFocusedItem: Map<*, *>,
    val onCategoryAction: Function3<Any?, Any?, Any?, Any?>,
    val selectedCategory: String,
    val displayOptions: DisplayOptions,
    val currentTracks: Map<*, *>,
    val watchProgress: Map<*, *>,
    val onLoadMore: Function1<Any?, Any?>,
    val onCategoryFocused: Function1<Any?, Any?>,
    val onEpisodeFocused: Function2<Any?, Any?, Any?>,
    val onShelfFocused: Function2<Any?, Any?, Any?>,
    val focusedShelf: b1.d1_2<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        val listScope = scope as c0.h_2
        val hero = hasHero
        val homeState = state
        val rows = items
        // The empty state is added only when all three are missing. A hero, any continue item or
        // any category row suppresses it.
        if (!hero && homeState.items.isEmpty() && rows.isEmpty()) {
            c0.h_2.q(listScope, "empty_state", HomeSingletons.emptyState, 2)
        }
        val tvMode = isSortedByTitle
        val onAction = onItemAction
        val onClick = onItemClick

        // Hero carousel
        if (hero) {
            val heroContent = HeroCarouselItem(homeState, tvMode, focusRequester, onAction, onClick, 0)
            listScope.p("hero_carousel", "hero", j1.e_2(-47750015, heroContent, true))
        }

        // Continue watching row, only when it has items
        val noContinue = homeState.items.isEmpty()
        val history = watchHistory
        val homeLayout = layout
        if (!noContinue) {
            val continueContent = ContinueWatchingItem(homeState, history, tvMode, hero, onContinueClick, onAction, onContinueAction, onContinueLongClick, showContinueProgress, onSeeAll, homeLayout)
            listScope.p("continue_watching", "continue_watching", j1.e_2(3293600, continueContent, true))
        }

        val extras = remoteExtras
        // A null remoteExtras adds no extras item at all.
        if (extras != null) {
            val extrasContent = LambdaItemContent(2, extras)
            listScope.p("remote_extras", "remote_extras", j1.e_2(54337215, extrasContent, true))
        }

        // One full-width row per category
        val keySelector = a3.b0_2(18)
        val size = rows.size
        // keyFactory and contentType both read from rows. An empty rows list gives size 0, so
        // listScope.r adds no category rows.
        val keyFactory = ListKeyLambda(keySelector, rows, 10)
        val contentType = ListLambda(8, rows)
        // rowContent gets the same rows list that sized the call, so indices passed to it stay
        // within rows.
        val rowContent = CatalogItemContent(rows, homeLayout, history, tvMode, hero, homeState, episodeParents, heroFocusedItem, onAction, onCategoryAction, selectedCategory, displayOptions, currentTracks, watchProgress, onLoadMore, onClick, onCategoryFocused, onEpisodeFocused, onShelfFocused, focusedShelf)
        listScope.r(size, keyFactory, contentType, j1.e_2(2039820996, rowContent, true))
        return Unit
    }
}
