/*
 * Renders one entry of the layout settings list as a LayoutSettingsSection, and mode picks the
 * entry's title, description, handlers and nested content. Every branch passes the same shared
 * pieces: the current value of enabledState as the enabled flag, a handler built around
 * enabledState, the FocusRequester, a handler built around selectedState, and a remembered
 * composable lambda that gives sectionList, expandedState and selectedState to ContentLambda.
 * Modes 0 and 2 build their handlers with ItemSorter. Modes 1, 3 and every other value use
 * SettingsStateSetter.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.R
import app.theme.getFormattedQuantityString
import app.profile2.SettingsStateSetter

// LayoutSectionItems: list items of the layout settings.
// mode selects which section the item renders.
class LayoutSectionItems(
    private val enabledState: MutableState<Boolean>,
    private val action: FocusRequester,
    private val selectedState: MutableState<Boolean>,
    private val sectionList: CoroutineOwner,
    private val expandedState: MutableState<Boolean>,
    private val mode: Int
) {
    /**
     * Reading enabledState.value during composition subscribes this item to that state, so
     * toggling it recomposes the section with the new flag. The enabled-side handler is remembered
     * with enabledState as its key and is rebuilt if a different state object arrives. The
     * selected-side handler has no key and is created once for this slot.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The last ContentLambda argument does not follow mode: mode 0 passes 3, mode 1 passes 0,
        // mode 2 passes 4, mode 3 passes 1, and any other value, negative ones included, falls to
        // the card style branch and passes 2. The integers given to each handler pair rise from
        // branch to branch, for example 1 and 2 in mode 0 and 23 and 24 in mode 1.
        when (mode) {
            0 -> {
                // content section
                LayoutSettingsSection(
                    getFormattedQuantityString(R.string.layout_section_content),
                    getFormattedQuantityString(R.string.layout_section_content_desc),
                    enabledState.value,
                    remember(enabledState) { ItemSorter(1, enabledState) },
                    action,
                    remember { ItemSorter(2, selectedState) },
                    rememberComposableLambda(739836780, true, ContentLambda(sectionList, expandedState, selectedState, 3)),
                )
            }
            1 -> {
                // detail section
                LayoutSettingsSection(
                    getFormattedQuantityString(R.string.layout_section_detail),
                    getFormattedQuantityString(R.string.layout_section_detail_desc),
                    enabledState.value,
                    remember(enabledState) { SettingsStateSetter(23, enabledState) },
                    action,
                    remember { SettingsStateSetter(24, selectedState) },
                    rememberComposableLambda(655027309, true, ContentLambda(sectionList, expandedState, selectedState, 0)),
                )
            }
            2 -> {
                // live TV section
                LayoutSettingsSection(
                    getFormattedQuantityString(R.string.layout_section_live_tv),
                    getFormattedQuantityString(R.string.layout_section_live_tv_desc),
                    enabledState.value,
                    remember(enabledState) { ItemSorter(3, enabledState) },
                    action,
                    remember { ItemSorter(4, selectedState) },
                    rememberComposableLambda(570217838, true, ContentLambda(sectionList, expandedState, selectedState, 4)),
                )
            }
            3 -> {
                // focused section
                LayoutSettingsSection(
                    getFormattedQuantityString(R.string.layout_section_focused),
                    getFormattedQuantityString(R.string.layout_section_focused_desc),
                    enabledState.value,
                    remember(enabledState) { SettingsStateSetter(25, enabledState) },
                    action,
                    remember { SettingsStateSetter(26, selectedState) },
                    rememberComposableLambda(1736262544, true, ContentLambda(sectionList, expandedState, selectedState, 1)),
                )
            }
            else -> {
                // card style section
                LayoutSettingsSection(
                    getFormattedQuantityString(R.string.layout_section_card_style),
                    getFormattedQuantityString(R.string.layout_section_card_style_desc),
                    enabledState.value,
                    remember(enabledState) { SettingsStateSetter(27, enabledState) },
                    action,
                    remember { SettingsStateSetter(28, selectedState) },
                    rememberComposableLambda(485408367, true, ContentLambda(sectionList, expandedState, selectedState, 2)),
                )
            }
        }
    }
}
