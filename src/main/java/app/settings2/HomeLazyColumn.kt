/*
 * Supplies the content of the home-settings lazy list as a function object that adds one keyed
 * item per settings section. Each item gets that section's own state and FocusRequester, plus the
 * shared libraryState, layoutState and controller. The first section uses ComposableScreenLambda
 * and the rest use LayoutSectionItems with a fixed integer argument. Whether the focused-poster
 * item is added depends on layoutState at the moment invoke runs, and the string keys keep each
 * section's identity stable when that item comes and goes.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.domain.model.HomeLayout

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance be passed wherever a
 * LazyListScope.() -> Unit content lambda is expected.
 */
private class HomeLazyColumn(
    private val featuredState: MutableState<Any?>,
    private val libraryState: MutableState<Any?>,
    private val layoutState: MutableState<Any?>,
    private val continueWatchingState: MutableState<Any?>,
    private val homeContentState: MutableState<Any?>,
    private val detailState: MutableState<Any?>,
    private val liveTvState: MutableState<Any?>,
    private val focusedPosterState: MutableState<Any?>,
    private val posterStyleState: MutableState<Any?>,
    private val controller: CoroutineOwner,
    private val featuredFocus: FocusRequester,
    private val homeContentFocus: FocusRequester,
    private val detailFocus: FocusRequester,
    private val liveTvFocus: FocusRequester,
    private val focusedPosterFocus: FocusRequester,
    private val posterStyleFocus: FocusRequester,
) : Function1<LazyListScope, Unit> {
    override fun invoke(homeLazyColumn: LazyListScope) {
        // This section receives continueWatchingState where the other sections receive an index.
        homeLazyColumn.item(key = "home_layout_section") {
            ComposableScreenLambda(
                featuredState,
                featuredFocus,
                libraryState,
                controller,
                layoutState,
                continueWatchingState,
            )
        }
        homeLazyColumn.item(key = "home_content_section") {
            LayoutSectionItems(
                homeContentState,
                homeContentFocus,
                libraryState,
                controller,
                layoutState,
                0,
            )
        }
        homeLazyColumn.item(key = "detail_page_section") {
            LayoutSectionItems(
                detailState,
                detailFocus,
                libraryState,
                controller,
                layoutState,
                1,
            )
        }
        homeLazyColumn.item(key = "live_tv_section") {
            LayoutSectionItems(
                liveTvState,
                liveTvFocus,
                libraryState,
                controller,
                layoutState,
                2,
            )
        }
        // The focused poster section does not apply to the grid layout
        if ((layoutState.value as HomeSettingsState).layout != HomeLayout.GRID) {
            homeLazyColumn.item(key = "focused_poster_section") {
                LayoutSectionItems(
                    focusedPosterState,
                    focusedPosterFocus,
                    libraryState,
                    controller,
                    layoutState,
                    3,
                )
            }
        }
        homeLazyColumn.item(key = "poster_style_section") {
            // The argument stays 4 even when the section given 3 is left out, so the arguments are
            // constants per section rather than running positions.
            LayoutSectionItems(
                posterStyleState,
                posterStyleFocus,
                libraryState,
                controller,
                layoutState,
                4,
            )
        }
    }
}
