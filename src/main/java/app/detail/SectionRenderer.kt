/*
 * Draws the body of one detail section inside Compose. invoke receives the section and decides
 * whether it can skip. Otherwise it picks one of three section composables and feeds it items, a
 * row state, a selection value and a page count taken from shared state holders. Each branch
 * remembers its callbacks in the composer's slot table and rebuilds them when a state holder or
 * the click handler changes, so child sections get stable lambdas across recompositions. All three
 * branches share the holders, but only the branch whose EpisodeType matches sectionState receives
 * the live selection and page values.
 */
package app.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.lambda.StateLambda

/** Renders the content of the selected detail section. */
class SectionRenderer(
    val compact: Boolean,
    val emptyText: String,
    val collectionRow: u1.x,
    val rowOne: u1.x?,
    val rowTwo: u1.x,
    val items: List<Any?>,
    val extraItems: List<Any?>,
    val rowThree: u1.x,
    val sectionState: MutableState<EpisodeType>,
    val selectedIndex: MutableState<Int>,
    val countState: MutableState<Int>,
    val queryState: MutableState<String>,
    val filterState: MutableState<String>,
    val sortState: MutableState<String>,
    val onHeaderClick: Function3<*, *, *, *>,
    val headerItems: List<Any?>,
    val headerTitle: String,
    val footerRow: u1.x,
    val footerTwo: u1.x,
    val onFooterClick: Function3<*, *, *, *>,
    val footerItems: List<Any?>,
    val footerRowThree: u1.x,
    val footerRowFour: u1.x,
    val pageState: MutableIntState,
    val onPageChange: MutableIntState,
) : (DetailsCallback, Composer, Int) -> Unit {
    /**
     * Slots are matched by position, so each pass through a given branch must make the same
     * sequence of group and remembered-value calls.
     */
    override fun invoke(
        section: DetailsCallback,
        composer: Composer,
        changedFlags: Int
    ) {
        var changed = changedFlags
        // When bits 1 and 2 are both clear, the caller did not say whether section changed, so the
        // composer is asked: 4 marks it changed and 2 marks it unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(section.ordinal)) 4 else 2
        }
        // The body runs unless the masked flags equal 18 and the composer allows skipping. A
        // skipped pass goes to skipToGroupEnd instead.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                when (section) {
                    DetailsCallback.FOR_YOU -> {
                        // Each branch opens a replace group with its own key, so switching
                        // sections discards the other branch's remembered slots instead of reading
                        // them as its own.
                        composer.startReplaceGroup(395836779)
                        // Compact layout shows no empty text and uses collectionRow. Otherwise
                        // rowOne is used, or rowTwo when rowOne is null.
                        val emptyTextItem = if (compact) "" else emptyText
                        val actualRowOne = if (compact) collectionRow else rowOne ?: rowTwo
                        // countState and pageState are passed only while sectionState is
                        // CAST_MEMBER, and null and 0 are passed otherwise. Example: with
                        // CAST_MEMBER, countState 5 and pageState 2, CastSection gets 5 and 2.
                        val tabbedMaxRows = when (sectionState.value) {
                            EpisodeType.CAST_MEMBER -> countState.value
                            else -> null
                        }
                        val allItems = when (sectionState.value) {
                            EpisodeType.CAST_MEMBER -> pageState.intValue
                            else -> 0
                        }

                        // The page callback is built on the first composition and reused on every
                        // later pass without being refreshed.
                        var pageLambda = composer.rememberedValue()
                        if (pageLambda === Composer.Empty) {
                            pageLambda = StateLambda(2, onPageChange)
                            composer.updateRememberedValue(pageLambda)
                        }
                        val separatorModifier = n2.z_2.p(Modifier, pageLambda as (Any?) -> Unit)

                        // Non-short-circuit or makes every changed call run on each pass. Each
                        // call reads and stores a slot, so skipping some would shift the slots
                        // read by later calls.
                        val resetChanged = composer.changed(sectionState) or composer.changed(selectedIndex) or
                            composer.changed(countState) or composer.changed(queryState) or
                            composer.changed(filterState) or composer.changed(sortState)
                        var resetAction = composer.rememberedValue()
                        // Rebuilt when any holder changed, or on first composition, when the slot
                        // still holds Composer.Empty.
                        if (resetChanged || resetAction === Composer.Empty) {
                            // The trailing number picks the SectionResetLambda variant, and each
                            // section passes its own.
                            resetAction = SectionResetLambda(sectionState, selectedIndex, countState, queryState, filterState, sortState, 7)
                            composer.updateRememberedValue(resetAction)
                        }

                        val itemChanged = composer.changed(sectionState) or composer.changed(selectedIndex) or
                            composer.changed(countState) or composer.changed(queryState) or
                            composer.changed(filterState) or composer.changed(sortState) or
                            composer.changed(onHeaderClick)
                        var itemAction = composer.rememberedValue()
                        if (itemChanged || itemAction === Composer.Empty) {
                            // Also tracks onHeaderClick, so a new header handler yields a new item
                            // action.
                            itemAction = ItemRowLambda(onHeaderClick, sectionState, selectedIndex, countState, queryState, filterState, sortState, 0)
                            composer.updateRememberedValue(itemAction)
                        }
                        CastSection(
                            items,
                            separatorModifier,
                            emptyTextItem,
                            extraItems,
                            actualRowOne,
                            rowThree,
                            tabbedMaxRows,
                            allItems,
                            resetAction as () -> Any?,
                            null,
                            itemAction as (Any?) -> Any?,
                            composer,
                            196656
                        )
                        // Must pair with the startReplaceGroup above before the branch is left.
                        composer.endReplaceGroup()
                    }

                    DetailsCallback.MORE_LIKE_THIS -> {
                        composer.startReplaceGroup(397659796)
                        // Same row choice as the first branch, except that compact layout uses
                        // footerRow.
                        val actualRowTwo = if (compact) footerRow else rowOne ?: rowTwo
                        // queryState and pageState reach this section only while sectionState is
                        // MORE_LIKE_THIS; otherwise it gets null and 0.
                        val selectedQuery = when (sectionState.value) {
                            EpisodeType.MORE_LIKE_THIS -> queryState.value
                            else -> null
                        }
                        val tabbedMaxRows = when (sectionState.value) {
                            EpisodeType.MORE_LIKE_THIS -> pageState.intValue
                            else -> 0
                        }
                        val resetChanged = composer.changed(sectionState) or composer.changed(selectedIndex) or
                            composer.changed(countState) or composer.changed(queryState) or
                            composer.changed(filterState) or composer.changed(sortState)
                        var resetAction = composer.rememberedValue()
                        if (resetChanged || resetAction === Composer.Empty) {
                            resetAction = SectionResetLambda(sectionState, selectedIndex, countState, queryState, filterState, sortState, 0)
                            composer.updateRememberedValue(resetAction)
                        }
                        val itemChanged = composer.changed(sectionState) or composer.changed(selectedIndex) or
                            composer.changed(countState) or composer.changed(queryState) or
                            composer.changed(filterState) or composer.changed(sortState) or
                            // This branch and the collection branch both wrap onFooterClick, told
                            // apart by ItemRowLambda variant numbers 1 and 2.
                            composer.changed(onFooterClick)
                        var itemAction = composer.rememberedValue()
                        if (itemChanged || itemAction === Composer.Empty) {
                            itemAction = ItemRowLambda(onFooterClick, sectionState, selectedIndex, countState, queryState, filterState, sortState, 1)
                            composer.updateRememberedValue(itemAction)
                        }
                        MoreLikeThisSection(
                            headerItems,
                            headerTitle,
                            actualRowTwo,
                            footerTwo,
                            selectedQuery,
                            tabbedMaxRows,
                            resetAction as () -> Any?,
                            null,
                            itemAction as (Any?) -> Any?,
                            composer,
                            3072
                        )
                        composer.endReplaceGroup()
                    }

                    DetailsCallback.COLLECTION -> {
                        composer.startReplaceGroup(398942855)
                        // Compact layout uses footerRowThree here.
                        val actualRowThree = if (compact) footerRowThree else rowOne ?: rowTwo
                        // filterState and pageState reach CollectionSection only while
                        // sectionState is COLLECTION.
                        val selectedFilter = when (sectionState.value) {
                            EpisodeType.COLLECTION -> filterState.value
                            else -> null
                        }
                        val tabbedMaxRows = when (sectionState.value) {
                            EpisodeType.COLLECTION -> pageState.intValue
                            else -> 0
                        }
                        val resetChanged = composer.changed(sectionState) or composer.changed(selectedIndex) or
                            composer.changed(countState) or composer.changed(queryState) or
                            composer.changed(filterState) or composer.changed(sortState)
                        var resetAction = composer.rememberedValue()
                        if (resetChanged || resetAction === Composer.Empty) {
                            resetAction = SectionResetLambda(sectionState, selectedIndex, countState, queryState, filterState, sortState, 1)
                            composer.updateRememberedValue(resetAction)
                        }
                        val itemChanged = composer.changed(sectionState) or composer.changed(selectedIndex) or
                            composer.changed(countState) or composer.changed(queryState) or
                            composer.changed(filterState) or composer.changed(sortState) or
                            composer.changed(onFooterClick)
                        var itemAction = composer.rememberedValue()
                        if (itemChanged || itemAction === Composer.Empty) {
                            itemAction = ItemRowLambda(onFooterClick, sectionState, selectedIndex, countState, queryState, filterState, sortState, 2)
                            composer.updateRememberedValue(itemAction)
                        }
                        CollectionSection(
                            footerItems,
                            actualRowThree,
                            footerRowFour,
                            selectedFilter,
                            tabbedMaxRows,
                            resetAction as () -> Any?,
                            null,
                            itemAction as (Any?) -> Any?,
                            composer,
                            384
                        )
                        composer.endReplaceGroup()
                    }
                }
        } else {
            // Nothing is emitted on this pass, so the group keeps the output of its last
            // composition.
            composer.skipToGroupEnd()
        }
    }
}
