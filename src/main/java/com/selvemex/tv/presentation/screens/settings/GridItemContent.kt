/*
 * Renders one cell of a lazy grid as a settings card. It casts its four untyped arguments to the
 * item scope, the index, the composer and the change flags. It skips the whole body when neither
 * the scope nor the index has changed and the composer allows skipping. Otherwise it looks up the
 * SettingsCardItem at that index, remembers a SettingsItemClickAction for it, and hands both to
 * GoogleTVSettingsCard.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class GridItemContent(
    private val items: List<Any?>,
    private val onItemClick: () -> Unit,
    private val onItemLongClick: () -> Unit,
    private val selectedState: MutableState<Any?>,
    private val focusState: MutableState<Any?>
) : (Any?, Any?, Any?, Any?) -> Unit {
    public override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        val scope = scopeArg as LazyGridItemScope
        val index = indexArg as Int
        val composer = composerArg as Composer
        var dirty = changedArg as Int
        // Bits 6 hold the scope's change state; when the caller left them 0, the composer is
        // asked, and the code sets 4 for changed or 2 for the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Bits 48 do the same for the index, with 32 for changed and 16 for the same.
        if ((dirty and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The masked flags equal 146 only when the scope marker is 2, the index marker is 16, the
        // caller set bit 128, and bit 1 is clear.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(
                699646206,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)"
            )
        }
        // The index must be within items, and the element must be a SettingsCardItem, or the cast
        // throws.
        val item = items[index] as SettingsCardItem
        composer.startReplaceGroup(277802238)
        composer.startReplaceGroup(-1515056918)
        // The click handler is cached and rebuilt only when the item or its callbacks change
        val invalid = composer.changed(item) or composer.changed(onItemClick) or composer.changed(onItemLongClick)
        var actions = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition always
        // builds the action.
        if (invalid || actions === Composer.Empty) {
            actions = SettingsItemClickAction(
                settingsItem = item,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                selectedState = selectedState,
                focusState = focusState
            )
            composer.updateRememberedValue(actions)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = actions as () -> Unit
        composer.endReplaceGroup()
        // Passing 0 as the change flags leaves the card to compare its own arguments.
        GoogleTVSettingsCard(item, onClick, composer, 0)
        composer.endReplaceGroup()
        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
        }
    }
}
