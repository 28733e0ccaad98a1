/*
 * Renders one item of a lazy list or grid for several screens, choosing the layout by the integer
 * kind given at construction. The secondary constructors put their arguments into the generic
 * state, extra and modifier slots, and invoke casts those slots back to the types that the chosen
 * kind expects. Each branch reads the item at the given index, works out selection or focus from
 * the shared state, and forwards clicks to a callback or view model. A slot that holds the wrong
 * type for the kind fails with a cast exception only when the item is composed.
 */
package app.kids

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Text
import app.catalog3.CatalogComposables
import app.catalog3.posterItem
import app.catalog3.rowItem
import app.catalog6.CollectionManagementUiState
import app.catalog6.collectionsSection
import app.catalog6.CollectionsEditorViewModel
import app.player2.ChannelListsUiState as ChannelListState
import app.player2.ChannelListViewModel
import app.player2.LiveTvChannelUi
import app.player2.LiveTvStreamHelper
import app.player2.PlayerUiState
import app.player2.addToListSection
import app.settings2.CatalogInfo
import app.settings2.CatalogSettingsRows
import app.settings2.HomeLayoutState
import app.settings2.HomeViewModel
import app.settings2.selectedIds
import app.settings2.toggleCatalog
import app.settings2.packageItem
import app.settings2.PackagesUiState
import app.settings2.PackagesViewModel
import app.settings2.ThemeSection
import app.settings2.SettingsState
import app.settings2.SettingsViewModel2
import app.settings2.ThemeSettingsUiState
import app.settings2.SettingsViewModel2 as ThemeSettingsViewModel
import app.theme.AppColorValues as AppColors
import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.alsario.AlsaRioPackageDto

/**
 * Item content for lazy lists and grids; [kind] selects which kind of item is rendered.
 */
class KidsContentLambda(
    private val items: List<Any?>,
    private val state: Any?,
    private val extra: Any?,
    private val modifier: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The lazy item block form (scope, index, composer, changed) that a composable lambda
     * (j1.e_2) hands on to, as ScreenLambda's item content: it composes [invoke] with the
     * composer it is given.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, idx: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { this(scope, (idx as Number).toInt()) } as (androidx.compose.runtime.Composer, Int) -> Unit)(
            composer as androidx.compose.runtime.Composer, 1,
        )
        return Unit
    }

    /**
     * Moves the focus requester into the modifier slot and keeps extra as extra, so callers can
     * pass arguments in a more natural order.
     */
    constructor(items: List<Any?>, state: Any?, focusRequester: FocusRequester?, extra: Any?, kind: Int) :
        this(items, state, extra, focusRequester, kind)

    /**
     * Builds a kind 4 poster item: the click callback goes into state, the last opened id holder
     * into extra, and the focus requester into modifier.
     */
    constructor(
        items: List<Any?>,
        focusRequester: FocusRequester?,
        extra: MutableState<*>,
        onItemClick: Function2<*, *, *>,
    ) : this(items, onItemClick, extra, focusRequester, 4)

    /**
     * Builds a kind 1 stream item: the player state goes into state, the stream click callback
     * into extra, and the focus requester into modifier.
     */
    constructor(
        items: List<Any?>,
        focusRequester: FocusRequester?,
        state: PlayerUiState,
        onStreamClick: Function1<*, *>,
    ) : this(items, state, onStreamClick, focusRequester, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?, idx: Int) {
        // Every branch indexes items with idx without a bounds check, so idx must lie within the
        // list that was handed to the lazy container.
        when (kind) {
            0 -> {
                val viewModel = extra as KidsState
                val group = items[idx] as KidsGroupRailUi
                // Replaces the row title with the group's display title and leaves the row's items
                // as they are.
                val row = group.row.copy(catalogName = kidsGroupTitle(group.groupId))
                val onItemClick = state as (String, String) -> Unit
                CatalogComposables.rowItem(
                    row,
                    onItemClick,
                    { viewModel.openGroup(group) },
                    group.row.items.size >= 10,
                    firstItemFocusRequester = if (idx == 0) modifier as FocusRequester? else null,
                )
            }
            1 -> {
                val onStreamClick = extra as (Stream) -> Unit
                val stream = items[idx] as Stream
                val focusRequester = modifier as FocusRequester?
                // The first stream of the list is highlighted.
                val highlighted = stream == (state as PlayerUiState).streams.firstOrNull()
                LiveTvStreamHelper.streamItem(
                    stream,
                    focusRequester,
                    highlighted,
                    onClick = { onStreamClick(stream) },
                )
            }
            2 -> {
                val onSelect = extra as (Int) -> Unit
                val value = (items[idx] as Number).toInt()
                // A chip is selected only when a selection exists and equals this chip's value;
                // with a selection of 3, only the chip with value 3 is selected.
                val selectedValue = state as Int?
                val selected = selectedValue != null && selectedValue == value
                // Remembered per item slot, so the chip keeps its focus flag across
                // recompositions; onFocusChanged below keeps it current.
                val isFocused = remember { mutableStateOf(false) }
                var chipModifier: Modifier = Modifier
                if (selected) {
                    // Only the selected chip gets the focus requester, which lets the screen move
                    // focus to the current choice; when a chip is selected, modifier must be a
                    // non-null FocusRequester or the cast fails.
                    chipModifier = chipModifier.focusRequester(modifier as FocusRequester)
                }
                Card(
                    onClick = { onSelect(value) },
                    modifier = chipModifier.onFocusChanged { isFocused.value = it.isFocused },
                    shape = CardDefaults.shape(RoundedCornerShape(24.dp)),
                    colors = CardDefaults.colors(
                        containerColor = if (selected) Color(0xFFF5F5F5) else AppColors.surface,
                        contentColor = if (selected) Color.Black else AppColors.onSurface,
                    ),
                    scale = CardDefaults.scale(focusedScale = 1.0f),
                    border = CardDefaults.border(
                        border = Border(
                            BorderStroke(1.dp, if (selected) Color.White else AppColors.border),
                            shape = RoundedCornerShape(24.dp),
                        ),
                        focusedBorder = Border(
                            BorderStroke(2.dp, AppColors.focusBorder),
                            shape = RoundedCornerShape(24.dp),
                        ),
                    ),
                ) {
                    Text(text = value.toString())
                }
            }
            3 -> {
                val viewModel = modifier as ChannelListViewModel
                val uiState = extra as MutableState<ChannelListState>
                val meta = items[idx] as LiveTvChannelUi
                // Channel ids are matched against the set as numbers; an id such as "abc" parses
                // to null, so the channel counts as not in the list and its button is disabled.
                val listId = meta.id.toLongOrNull()
                val inList = listId != null && (state as HashSet<Long>).contains(listId)
                val name = meta.title
                val icon = if (inList) Icons.Filled.Check else Icons.Filled.Add
                // The add action is enabled only when a target list is chosen, the id parses, and
                // the channel is not already in the set; for id "42" with the set holding 42, the
                // icon is a check and the button is disabled.
                val enabled = uiState.value.editingListId != null && listId != null && !inList
                addToListSection(
                    name,
                    icon,
                    { viewModel.addToList(listId, uiState.value.editingListId) },
                    enabled = enabled,
                )
            }
            4 -> {
                val onItemClick = state as (String, String) -> Unit
                val lastOpenedId = extra as MutableState<String?>
                val meta = items[idx] as MetaPreview
                // Only the first eight posters can take the initial focus.
                val focusRequester = if (idx < 8) modifier as FocusRequester? else null
                CatalogComposables.posterItem(
                    meta,
                    {
                        // Records the opened id before the navigation callback runs, so the screen
                        // can find this poster again when it comes back.
                        lastOpenedId.value = meta.id
                        onItemClick(meta.apiType, meta.id)
                    },
                    showTitle = true,
                    focusRequester = focusRequester,
                )
            }
            5 -> {
                val viewModel = state as HomeViewModel
                val catalog = items[idx] as CatalogInfo
                // The row is selected when its catalog id is in the settings state's selected ids.
                val selected = (extra as MutableState<HomeLayoutState>).value.selectedIds.contains(catalog.key)
                CatalogSettingsRows.catalogRow(
                    catalog,
                    selected,
                    { viewModel.toggleCatalog(catalog) },
                    { (modifier as MutableState<Boolean>).value = true },
                )
            }
            6 -> {
                val viewModel = state as PackagesViewModel
                val opt = items[idx] as AlsaRioPackageDto
                // The first package reuses the screen's focus requester when one is given.
                val focusRequester = remember(opt.id) {
                    val first = (extra as State<PackagesUiState>).value.packages.firstOrNull()
                    if (first != null && first.id == opt.id) {
                        // When this package is first and no shared requester is given, a fresh one
                        // is made so that the modifier below always has a requester.
                        modifier as FocusRequester? ?: FocusRequester()
                    } else {
                        FocusRequester()
                    }
                }
                packageItem(
                    opt,
                    { viewModel.selectPackage(opt) },
                    Modifier.focusRequester(focusRequester),
                )
            }
            7 -> {
                val viewModel = state as ThemeSettingsViewModel
                val opt = items[idx] as AppTheme
                // Selection compares this theme option with the theme in the current settings
                // state.
                val selected = opt == (extra as MutableState<ThemeSettingsUiState>).value.selectedTheme
                val onSelect = { viewModel.setTheme(opt) }
                var optionModifier: Modifier = Modifier
                // Only the first option can take the screen's focus requester, and only when one
                // is given.
                if (idx == 0) {
                    val focusRequester = modifier as FocusRequester?
                    if (focusRequester != null) {
                        optionModifier = optionModifier.focusRequester(focusRequester)
                    }
                }
                ThemeSection(opt, selected, onSelect, optionModifier)
            }
            else -> {
                val onOpen = state as (Collection) -> Unit
                val viewModel = extra as CollectionsEditorViewModel
                val index = idx
                val opt = items[index] as Collection
                val isFirst = index == 0
                // The last item is found from the size of the collections in the management state,
                // not from items; with 3 collections, index 2 is last.
                val collections = (modifier as MutableState<CollectionManagementUiState>).value.collections
                val isLast = index == collections.size - 1
                // The index is captured in the move lambdas, so moveUp and moveDown act on this
                // item's position at the time it was composed; the first and last flags let the
                // section leave out moves that cannot happen.
                collectionsSection(
                    opt,
                    isFirst,
                    isLast,
                    { onOpen(opt) },
                    { viewModel.removeCollection(opt) },
                    { viewModel.moveUp(index) },
                    { viewModel.moveDown(index) },
                )
            }
        }
    }
}
