/*
 * Renders one cast card in a lazy row and decides its end spacing and which focus requester it
 * binds. The selected member takes the shared selected requester, and item 0 takes the first
 * requester. Every other card gets a requester cached per content key in the shared map, so its
 * focus target survives recomposition. Click and long-click handlers are remembered against their
 * inputs and passed to CastMemberCard along with the focus-bound modifier.
 */
package app.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alsario.tvv3.domain.model.MetaCastMember

@Composable
internal fun LazyItemScope.CastMemberItem(
    index: Int,
    items: List<MetaCastMember>,
    leadingCast: List<MetaCastMember>,
    trailingItems: List<*>,
    castCardSpacing: Dp,
    selectedTmdbId: Int?,
    selectedFocusRequester: FocusRequester,
    firstFocusRequester: FocusRequester,
    castLeadingCardFocusRequestersByKey: MutableMap<String, FocusRequester>,
    modifier: Modifier,
    castCardWidth: Dp,
    castCardPadding: Dp,
    onSelectCast: (MetaCastMember) -> Unit,
    lastSelectedIndex: Int,
    onCastActivated: () -> Unit,
    onQueueCast: (MetaCastMember) -> Unit
) {
    // index must be within items, or this lookup throws.
    val cast = items[index]
    // The first leading card drops its end spacing while more items follow.
    val endPadding = if (cast == leadingCast.firstOrNull() && trailingItems.isNotEmpty()) {
        0.dp
    } else {
        castCardSpacing
    }
    val selected = cast.tmdbId == selectedTmdbId
    val isFirst = index == 0
    // The key uses tmdbId before name, so members with the same id and character share one
    // requester. A null character leaves an empty suffix, as in leading:42:.
    val contentKey = "leading:" + (cast.tmdbId ?: cast.name) + ":" + (cast.character ?: "")
    val focusRequester = when {
        // Selection is checked before position, so a selected first card binds the selected
        // requester and not the first one.
        selected -> selectedFocusRequester
        isFirst -> firstFocusRequester
        else -> remember(contentKey) {
            castLeadingCardFocusRequestersByKey.getOrPut(contentKey) { FocusRequester() }
        }
    }
    Box(modifier = Modifier.padding(end = endPadding)) {
        // The focus binding comes first in the chain, followed by the caller's modifier.
        val cardModifier = Modifier.focusRequester(focusRequester).then(modifier)
        val onClick = remember(onSelectCast, cast, selected, lastSelectedIndex, onCastActivated) {
            CastCardClickAction(onSelectCast, cast, selected, lastSelectedIndex, onCastActivated, 0)
        }
        val onLongClick = remember(onQueueCast, cast) {
            CastCardLongClickAction(onQueueCast, cast, 0)
        }
        CastMemberCard(cast, cardModifier, castCardWidth, castCardPadding, onClick, onLongClick)
    }
}
