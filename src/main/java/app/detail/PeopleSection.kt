/*
 * Renders the people section as a composable lambda that receives an item scope, a composer and
 * change flags. When the body runs, it picks the tab to show and keeps a remembered object across
 * recompositions. It then hands both, with every constructor value, to PeopleSectionContent inside
 * a switch labelled "peopleSectionSwitch".
 */
package app.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.domain.model.Meta

class PeopleSection(
    val isExpanded: Boolean,
    val items: List<PeopleTab>,
    val meta: Meta,
    val selectedTab: MutableState<PeopleTab>,
    val sectionTitle: String,
    val shareFocus: FocusRequester,
    val openWebFocus: FocusRequester,
    val backFocus: FocusRequester,
    val people: List<*>,
    val roles: List<*>,
    val personFocus: FocusRequester,
    val loadingState: MutableState<*>,
    val errorState: MutableState<*>,
    val emptyState: MutableState<*>,
    val visibleCount: MutableState<*>,
    val focusedIndex: MutableState<*>,
    val scrollOffset: MutableState<*>,
    val renderHeader: Function3<*, *, *, *>,
    val cast: List<*>,
    val subtitle: String,
    val longPressFocus: FocusRequester,
    val seeAllFocus: FocusRequester,
    val renderFooter: Function3<*, *, *, *>,
    val extras: List<*>,
    val retryFocus: FocusRequester,
    val favoriteFocus: FocusRequester,
    val peopleIndex: b1.j1_2
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val itemScope = obj as c0.c_2
        val composer = obj2 as b1.u_2
        val changed = obj3 as Int
        // The body runs only when this check on the change bits passes; otherwise the else branch
        // calls X instead.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // The expanded view follows the user-chosen selectedTab. When collapsed, the tab is
            // computed from items, so selectedTab has no effect there.
            val tab = if (isExpanded) selectedTab.value else wd.p_2.b0(items) as PeopleTab
            if (meta.networks.isEmpty()) {
                meta.productionCompanies.isEmpty()
            }
            // Remembered across recompositions.
            var remembered = composer.R()
            // The object is created only on the first composition, when the slot still holds the
            // sentinel b1.o_2.a. It is then stored so later passes reuse the same instance.
            if (remembered == b1.o_2.a) {
                remembered = b1.j1_2(0)
                composer.o0(remembered)
            }
            val measuredHeight = remembered as b1.j1_2
            (composer.j(q2.l1_2.h) as m3.c_2).S(measuredHeight.e())
            // tab goes in as the first argument, and measuredHeight, the same instance read just
            // above, is shared with the content.
            r.w_2.f(
                tab, null, s.d_2.o(160, 6, null), "peopleSectionSwitch",
                j1.f_2.d(
                    905833143,
                    PeopleSectionContent(
                        isExpanded, sectionTitle, shareFocus, openWebFocus, backFocus, people, roles, personFocus,
                        loadingState, errorState, emptyState, visibleCount, focusedIndex, scrollOffset, renderHeader,
                        cast, subtitle, longPressFocus, seeAllFocus, renderFooter, extras, retryFocus, favoriteFocus,
                        peopleIndex, measuredHeight
                    ),
                    composer
                ),
                composer, 28032, 2
            )
        } else {
            composer.X()
        }
        return Unit
    }
}
