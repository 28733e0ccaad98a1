/*
 * Renders the cast card at the given index and picks the focus requester that card attaches to.
 * The member matching tmdbId gets the shared label requester. The first card gets the first-item
 * requester only while pendingNames is empty. Any other card gets a requester kept in
 * closeableCache under its cast key. Click and secondary actions are remembered per member and
 * passed to CastMemberCard.
 */
package app.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import com.alsario.tvv3.domain.model.MetaCastMember

@Composable
fun CastMemberItem2(
  cast: List<MetaCastMember>,
  tmdbId: Int?,
  pendingNames: List<String>,
  annotatedLabel: FocusRequester,
  firstItemFocusRequester: FocusRequester,
  labelHeight: Dp,
  closeableCache: MutableMap<String, FocusRequester>,
  modifier: Modifier,
  imageWidth: Dp,
  imageHeight: Dp,
  onClick: (MetaCastMember) -> Unit,
  clickOrigin: Int,
  clickPosition: () -> Unit,
  clickOverride: (MetaCastMember) -> Unit,
  index: Int
): Unit {
  val castMember: MetaCastMember = cast[index]
  // When tmdbId is null, every member without a TMDB id also counts as a match.
  val isTmdbIdMatch: Boolean = castMember.tmdbId == tmdbId
  val isFirstItem: Boolean = index == 0
  val isEmptyPendingNames: Boolean = pendingNames.isEmpty()
  val key: Any? = castMember.tmdbId ?: castMember.name
  val tag: String = castMember.character ?: ""
  // For example, TMDB id 42 with character Joe gives "cast:42:Joe", and a member with no id falls
  // back to its name.
  val cacheKey: String = "cast:$key:$tag"
  // Selected member and first item use the shared requesters; others get one cached per cast key
  val intrinsicPlaceable: FocusRequester = if (isTmdbIdMatch) annotatedLabel else if (isFirstItem && isEmptyPendingNames) firstItemFocusRequester else remember(cacheKey) {
      closeableCache.getOrPut(cacheKey) { FocusRequester() }
  }
  Box(modifier = Modifier.padding(end = labelHeight)) {
    val cardModifier: Modifier = Modifier.focusRequester(intrinsicPlaceable).then(modifier)
    // The action is rebuilt only when one of these inputs changes, so recompositions reuse the
    // same instance.
    val selectableProxy = remember(onClick, castMember, isTmdbIdMatch, clickOrigin, clickPosition) {
      CastClickAction(onClick, castMember, isTmdbIdMatch, clickOrigin, clickPosition, 1)
    }
    val handleXClick = remember(clickOverride, castMember) {
      CastSecondaryAction(clickOverride, castMember, 1)
    }
    CastMemberCard(
      castMember,
      cardModifier,
      imageWidth,
      imageHeight,
      selectableProxy,
      handleXClick
    )
  }
}
