/*
 * A composable item renderer stores the arguments of either public constructor in shared generic
 * slots and casts them back by mode inside invoke. The first constructor sets mode 0 and fills the
 * slots with the view model, item list, change callback and two extra focus requesters. The second
 * sets mode 1 with the option text, context, dialog and name states and label. Both share index,
 * the primary focus requester and the selection state, which mode 0 writes through its select
 * callback and mode 1 reads to highlight the card.
 */
package app.detail

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.palette.ItemContentColor
import app.profile2.ProfileUpdateAction
import app.restore.FocusUtils
import app.theme.ThemeColors2

/**
 * Content of a single lazy-list item.
 *
 * Mode 0 shows the collections editor inside a box. Mode 1 shows a full-width option card that is
 * highlighted while it matches the current selection; the first option can receive focus.
 */
public class ListItemContent private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val index: Int,
    private val third: Any?,
    private val focusRequester: FocusRequester,
    private val fourth: Any?,
    private val fifth: Any?,
    private val selection: MutableState<Any?>,
) {

    /**
     * Slot order matters: onChange lands in third and the two extra requesters in fourth and
     * fifth, matching the casts in mode 0.
     */
    public constructor(
        viewModel: PlayerViewModel,
        items: List<*>,
        index: Int,
        onChange: (Any?) -> Unit,
        focusRequester: FocusRequester,
        secondFocus: FocusRequester,
        thirdFocus: FocusRequester,
        selection: MutableState<Any?>,
    ) : this(0, viewModel, items, index, onChange, focusRequester, secondFocus, thirdFocus, selection)

    /**
     * Here showPlaylistDialog goes to third, playlistName to fourth and label to fifth, so the
     * mode 1 casts read them from those slots.
     */
    public constructor(
        option: String,
        context: Context,
        index: Int,
        focusRequester: FocusRequester,
        selection: MutableState<Any?>,
        showPlaylistDialog: MutableState<*>,
        playlistName: MutableState<*>,
        label: String,
    ) : this(1, option, context, index, showPlaylistDialog, focusRequester, playlistName, label, selection)

    @Composable
    public operator fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> {
                val viewModel = first as PlayerViewModel
                val items = second as List<*>
                @Suppress("UNCHECKED_CAST")
                val onChange = third as (Any?) -> Unit
                val secondFocus = fourth as FocusRequester
                val thirdFocus = fifth as FocusRequester
                Box(modifier = FocusUtils.modifierFor(viewModel)) {
                    // The setter lambda is remembered without keys, so it keeps writing to the
                    // selection state captured on first composition.
                    val onSelect = remember { { value: Any? -> selection.value = value } }
                    CollectionsEditorState.CollectionsEditor(
                        items,
                        index,
                        onChange,
                        onSelect,
                        focusRequester,
                        secondFocus,
                        thirdFocus,
                    )
                }
            }
            else -> {
                val option = first as String
                val context = second as Context
                val showPlaylistDialog = third as MutableState<*>
                val playlistName = fourth as MutableState<*>
                val label = fifth as String
                val selected = selection
                // The selection is cast to a nullable String, so a null selection leaves every
                // option unhighlighted and a non-String value throws ClassCastException.
                val checked = option == selected.value as String?
                val selectSettings = remember(context, option) {
                    ProfileUpdateAction(context, option, selected, showPlaylistDialog, playlistName)
                }
                val selectableModifier = Modifier.fillMaxWidth(1f)
                    .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                Card(
                    onClick = selectSettings,
                    modifier = selectableModifier,
                    colors = CardDefaults.cardColors(
                        containerColor = if (checked) ThemeColors2.selectedItemColor() else ThemeColors2.itemColor(),
                        contentColor = ItemContentColor,
                    ),
                ) {
                    Text(label)
                }
            }
        }
    }
}
