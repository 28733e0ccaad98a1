/*
 * Draws one lazy-list item per call, picking one of four layouts by kind and casting the untyped
 * constructor values back to what that layout needs. Kind 0 shows a download row whose delete
 * handler is a kind-0 CollectionAction. Kind 1 shows a filter chip with focus, selection and "all"
 * handling, and kind 2 hands a channel group to DownloadItemRow. Any other kind shows a catalog
 * source card inside a folder editor. Focus requesters live in caller-owned maps keyed per item,
 * so they outlast recomposition and the delete action can remove them.
 */
package app.library

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import app.collections.CollectionEditorUiState
import app.catalog6.CollectionViewModel
import app.catalog6.FolderDetailContent
import app.downloads.OfflineDownloadItem
import app.livetv.ChannelGroup
import app.livetv.DownloadItemRow
import app.theme.ErrorColor
import app.theme.TextSecondary
import app.theme.accentColor
import app.theme.cardBackground
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.CollectionFolder

// Item content for lazy lists; kind selects which list the item belongs to.
class CollectionContent(
    private val kind: Int,
    private val items: List<Any?>,
    private val actions: Any?,
    private val folders: Any?,
    private val query: Any?,
    private val category: Any?,
    private val onClick: Any?
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val onPlay = actions as (OfflineDownloadItem) -> Unit
                val focusRequesters = folders as MutableMap<String, FocusRequester>
                val holderState = query as MutableState<CatalogUiStateHolder>
                val vm = onClick as CollectionsViewModel
                val item = items[index] as OfflineDownloadItem
                // getOrPut creates a requester the first time a key is seen and returns that same
                // requester on every later recomposition.
                val focusRequester = focusRequesters.getOrPut(item.key) { FocusRequester() }
                val onDelete = remember(holderState, item, vm) {
                    // Arguments map onto CollectionAction by position: the focus map becomes
                    // source, the item becomes target, the holder state becomes selectedId,
                    // category becomes errorState and the view model becomes selected. remember
                    // keeps one action instance until holderState, item or vm changes.
                    CollectionAction(0, focusRequesters, item, holderState, category, vm)
                }
                DownloadActionButton(
                    item,
                    focusRequester,
                    { onPlay(item) },
                    onDelete
                )
            }
            1 -> {
                val onSelect = actions as (String?) -> Unit
                val allLabel = query as String
                val label = items[index] as String
                // Both names are trimmed and compared ignoring case, so an item " Sports " matches
                // a stored selection of "sports".
                val name = label.trim()
                val selectedName = (folders as String?)?.trim()
                val selectedId = category as Long?
                val isAll = name.equals(allLabel, ignoreCase = true)
                // The "all" entry counts as selected only while no other filter is set.
                val isSelected = if (isAll) {
                    selectedName.isNullOrEmpty() && selectedId == null
                } else {
                    selectedName != null && name.equals(selectedName, ignoreCase = true)
                }
                var focused by remember { mutableStateOf(false) }
                // Only the "all" entry attaches the optional focus requester, so a caller holding
                // that requester can move focus to it. Other rows use the plain modifier.
                val focusRequester = onClick as FocusRequester?
                val baseModifier = if (isAll && focusRequester != null) {
                    Modifier.focusRequester(focusRequester)
                } else {
                    Modifier
                }
                // The row animates up to 105% while focused and back to 100% when focus leaves.
                val scale by animateFloatAsState(
                    targetValue = if (focused) 1.05f else 1.0f,
                    label = "live-tv-category-scale"
                )
                val shape = RoundedCornerShape(8.dp)
                // Focus takes priority over selection. A focused row gets a solid accent
                // background, a selected but unfocused row gets the accent at 55% alpha, and other
                // rows stay transparent. Both gradient stops share one colour, so each brush
                // paints a flat fill.
                val brush = if (focused) {
                    Brush.horizontalGradient(listOf(accentColor(), accentColor()))
                } else if (isSelected) {
                    Brush.horizontalGradient(
                        listOf(accentColor().copy(alpha = 0.55f), accentColor().copy(alpha = 0.55f))
                    )
                } else {
                    Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                }
                val borderWidth = if (focused) 2.dp else 0.dp
                val borderColor = if (focused) accentColor() else Color.Transparent
                // Scale comes before clip, background and border, so all of them grow together. A
                // click sends null for the "all" entry and the trimmed name for any other entry.
                Box(
                    modifier = baseModifier
                        .scale(scale)
                        .onFocusChanged { focused = it.isFocused }
                        .fillMaxWidth()
                        .height(44.dp)
                        .clip(shape)
                        .background(brush)
                        .border(borderWidth, borderColor, shape)
                        .clickable { onSelect(if (isAll) null else name) },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Text drops to the secondary colour and normal weight only when the row
                        // is neither selected nor focused.
                        val dimmed = !isSelected && !focused
                        Text(
                            text = if (isAll) allLabel else name,
                            modifier = Modifier.weight(1f),
                            color = if (dimmed) TextSecondary else Color.White,
                            fontWeight = if (dimmed) FontWeight.Normal else FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The check mark reflects selection alone, so a focused but unselected row
                        // shows none.
                        if (isSelected) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.scale(0.8f),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
            2 -> {
                val onGroupClick = actions as (ChannelGroup) -> Unit
                val onGroupFocus = onClick as (ChannelGroup) -> Unit
                val entry = items[index] as ChannelGroup
                // This flag is true only when the group's name equals query exactly, with case
                // counted.
                val names = entry.name == (query as String?)
                // The requester is looked up by group name and is null for groups missing from the
                // map, since none is created here.
                val focusRequester = (folders as Map<String, FocusRequester>)[entry.name]
                DownloadItemRow(
                    entry,
                    names,
                    { onGroupClick(entry) },
                    focusRequester,
                    category as () -> Unit,
                    { onGroupFocus(entry) }
                )
            }
            else -> {
                val uiState = actions as CollectionEditorUiState
                val focusRequesters = folders as MutableMap<String, FocusRequester>
                val state = query as MutableState<Any?>
                val viewModel = category as CollectionViewModel
                val folder = onClick as CollectionFolder
                val source = items[index] as CollectionCatalogSource
                // A source matches an available catalog only when addonId, type and catalogId all
                // agree. The first match wins, and addon is null when nothing matches.
                val addon = uiState.availableCatalogs.firstOrNull {
                    it.addonId == source.addonId && it.type == source.type && it.catalogId == source.catalogId
                }
                // No matching catalog among the available ones: draw a warning border.
                val missing = addon == null
                // The key joins the three ids with underscores: addon "a", type "movie" and
                // catalog "top" give "a_movie_top". Each source therefore keeps its own focus
                // requester across recompositions.
                val key = "${source.addonId}_${source.type}_${source.catalogId}"
                val focusRequester = focusRequesters.getOrPut(key) { FocusRequester() }
                val shape = RoundedCornerShape(12.dp)
                val colors = SurfaceDefaults.colors(containerColor = cardBackground())
                // A missing catalog gets a 1dp error-coloured border at half alpha, with the same
                // 12dp rounding as the card. A found catalog gets no border.
                val border = if (missing) {
                    Border(
                        border = BorderStroke(1.dp, ErrorColor.copy(alpha = 0.5f)),
                        shape = RoundedCornerShape(12.dp)
                    )
                } else {
                    Border.None
                }
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = shape,
                    colors = colors,
                    border = border
                ) {
                    // FolderDetailContent receives the possibly null addon alongside the missing
                    // flag, the row index, the folder and the shared state.
                    FolderDetailContent(addon, source, missing, viewModel, index, focusRequester, folder, state)
                }
            }
        }
    }
}
