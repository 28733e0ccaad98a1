/*
 * Bundles fourteen numbered UI callbacks and a default one into a single zero-argument function
 * object. A constructor stores a case number and up to four arguments. invoke casts those
 * arguments back to the types that case expects and runs its action. Callers must pass values
 * whose runtime types match the casts of the chosen case, or invoke throws ClassCastException.
 * Most cases update Compose state holders and then call into view models or caller-supplied
 * lambdas. invoke returns Unit, except in case 11, which returns a row state object.
 */
package app.detail

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.catalog.folderScrollKey
import app.catalog6.CollectionsEditorViewModel
import app.di2.DrawerItem
import app.editor.EditorSaveJob
import app.home.ContentItem
import app.home.HomeViewModel
import app.home.MetaReference
import app.home.makeItemKey
import app.layout.LayoutVariant
import app.layout.LayoutVariants
import app.player2.ChannelListEditJob
import app.player2.ChannelListJob
import app.player2.ChannelListViewModel
import app.player2.ChannelListsUiState
import app.player2.ChannelPickerContext
import app.player2.ChannelPickerUiState
import app.player2.ListDialogMode
import app.player2.PlayerController
import app.player2.SwitchLiveChannelAction
import app.player2.setChannelPickerOpen
import app.web.ChannelListState
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Callback whose action is chosen by [caseId]; the meaning of the arguments depends on the case. */
class ActionLambda2 : () -> Any {
    /**
     * Selects the branch of invoke. Any value outside 0 to 13 falls through to the default branch,
     * which launches an editor save job.
     */
    val caseId: Int
    /**
     * The four slots are typed Any? and only gain meaning through the casts in invoke, so each
     * value must land in the slot its case reads.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(videoAddon: ChannelListState, videoContainer: FrameLayout, webView: WebView, onExitFullscreen: () -> Any?) {
        // Fixed to case 2. That case either closes the custom view shown in videoContainer or
        // falls back to onExitFullscreen.
        caseId = 2
        arg0 = videoAddon
        arg1 = videoContainer
        arg2 = webView
        arg3 = onExitFullscreen
    }

    /**
     * Parameters arrive in the order arg0, arg3, arg1, arg2, not numeric order, so callers must
     * pass values positionally in that order for the case's casts to line up.
     */
    constructor(arg0: Any?, arg3: Any?, arg1: Any?, arg2: Any?, caseId: Int) {
        this.caseId = caseId
        this.arg0 = arg0
        this.arg3 = arg3
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Same slot order as the untyped constructor, but arg3 is typed as a function and arg2 as a
     * MutableState, matching cases that read a callback from arg3 and a state holder from arg2.
     */
    constructor(arg0: Any?, arg1: Any?, arg3: () -> Any?, arg2: MutableState<*>, caseId: Int) {
        this.caseId = caseId
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg2 = arg2
    }

    constructor(
        pickerContext: ChannelPickerContext,
        playerViewModel: PlayerController,
        channelInputNumber: MutableState<*>,
        channelPickerUiState: MutableState<*>,
        channelPickerOpen: MutableState<*>,
    ) {
        // Fixed to case 6, where the digits typed into channelInputNumber are matched against the
        // picker's channel list.
        caseId = 6
        arg0 = playerViewModel
        arg3 = channelInputNumber
        arg1 = channelPickerUiState
        arg2 = channelPickerOpen
    }

    constructor(
        onDismiss: () -> Any?,
        userNoteSheetEpisodeId: MutableState<*>,
        folderPickerCollectionId: MutableState<*>,
        listDialogMode: MutableState<*>,
    ) {
        // Fixed to case 7, which closes the innermost open overlay first and calls onDismiss only
        // when none is open.
        caseId = 7
        arg3 = onDismiss
        arg0 = userNoteSheetEpisodeId
        arg1 = folderPickerCollectionId
        arg2 = listDialogMode
    }

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                val detailsViewModel = arg0 as DetailViewModel
                val onRowsSelected = arg3 as () -> Any?
                val offerRequirement = arg1 as State<Any?>
                val pauseToken = arg2 as MutableIntState
                // The State must hold an ErrorReporter. When it is active, bumping pauseToken and
                // dispatching TRIGGER replaces the normal onRowsSelected callback.
                val requirement = offerRequirement.value as ErrorReporter
                if (requirement.isActive) {
                    pauseToken.intValue = pauseToken.intValue + 1
                    detailsViewModel.dispatch(SyncGuard.TRIGGER)
                } else {
                    onRowsSelected()
                }
            }
            1 -> {
                val onCopyResult = arg0 as (ContentOffer) -> Any?
                val col = arg1 as ContentOffer
                val onDismiss = arg3 as () -> Any?
                val folderPickerCollectionId = arg2 as MutableState<Any?>
                // Clears the folder picker selection before reporting the chosen offer, so the
                // picker is already closed when onCopyResult and then onDismiss run.
                folderPickerCollectionId.value = null
                onCopyResult(col)
                onDismiss()
            }
            2 -> {
                val videoAddon = arg0 as ChannelListState
                val videoContainer = arg1 as FrameLayout
                val webView = arg2 as WebView
                val onExitFullscreen = arg3 as () -> Any?
                if (videoAddon.customView != null) {
                    // The callback is read into a local before the fields are nulled, because it
                    // is still called afterwards.
                    val callback = videoAddon.customViewCallback
                    val customView = videoAddon.customView
                    if (customView != null) {
                        videoContainer.removeView(customView)
                    }
                    videoAddon.customView = null
                    videoAddon.customViewCallback = null
                    callback?.onCustomViewHidden()
                    webView.requestFocus()
                } else {
                    onExitFullscreen()
                }
            }
            3 -> {
                val episodeId = arg0 as String
                val onAddToCollection = arg3 as (Any?) -> Any?
                val metaReference = arg1 as MetaReference
                val collectionSheetEpisodeId = arg2 as MutableState<String?>
                // Records which episode the collection sheet belongs to before the caller is asked
                // to add the item.
                collectionSheetEpisodeId.value = episodeId
                onAddToCollection(metaReference.item)
            }
            4 -> {
                val onItemClick = arg0 as (String, String, String) -> Any?
                val metaPreviewRef = arg3 as MetaPreview
                val metaReference = arg1 as ContentItem
                val navLoadingId = arg2 as MutableState<Any?>

                // Navigates with the preview's id and apiType plus the row's addonId, then clears
                // navLoadingId.
                onItemClick(metaPreviewRef.id, metaPreviewRef.apiType, metaReference.addonId)
                navLoadingId.value = null
            }
            5 -> {
                val viewModel = arg0 as HomeViewModel
                val metaPreviewRef = arg3 as MetaPreview
                val metaReference = arg1 as ContentItem
                val navLoadingId = arg2 as MutableState<Any?>
                val addonId = metaReference.addonId
                val itemKey = makeItemKey(metaPreviewRef.id, metaPreviewRef.apiType)
                val uiState0 = viewModel.uiState
                // A request starts only for items whose key is not yet pending, so repeated taps
                // on the same preview while it is pending launch no second job.
                if (!uiState0.value.pendingItemKeys.contains(itemKey)) {
                    // Retry until the key is added on top of the latest state.
                    while (true) {
                        val current = uiState0.value
                        // compareAndSet fails if another update replaced the state between the
                        // read and the write. The loop then rereads, so no concurrent change is
                        // lost.
                        if (uiState0.compareAndSet(current, current.copy(pendingItemKeys = current.pendingItemKeys + itemKey))) {
                            break
                        }
                    }
                    // Launched only after the key is recorded, so the pending set already contains
                    // it when the job starts.
                    viewModel.viewModelScope.launch(
                        block = MultiLambda2(viewModel, metaPreviewRef, addonId, itemKey, null, 8)
                    )
                }
                // navLoadingId is cleared whether or not a new job was launched.
                navLoadingId.value = null
            }
            6 -> {
                val playerViewModel = arg0 as PlayerController
                val channelInputNumber = arg3 as MutableState<String>
                val currentChannelPickerUiState = arg1 as State<ChannelPickerUiState>
                val channelPickerOpen = arg2 as MutableState<Boolean>
                // Empty or non-numeric input gives null, which yields no match. Example: "12"
                // picks the first channel numbered 12 whose streamUrl is not null or blank,
                // skipping a channel 12 that has no stream.
                val digits = channelInputNumber.value.toIntOrNull()
                // The typed digits are cleared even when no channel matches, so the next entry
                // starts fresh.
                channelInputNumber.value = ""
                val match = digits?.let { n ->
                    currentChannelPickerUiState.value.channels.firstOrNull { ch ->
                        ch.channelNumber == n && !ch.streamUrl.isNullOrBlank()
                    }
                }
                // The picker closes before the switch. Nothing happens when no playable channel
                // has that number.
                if (match != null) {
                    setChannelPickerOpen(channelPickerOpen, false)
                    playerViewModel.onAction(SwitchLiveChannelAction(match, true))
                }
            }
            7 -> {
                val onDismiss = arg3 as () -> Any?
                val userNoteSheetEpisodeId = arg0 as MutableState<Long?>
                val folderPickerCollectionId = arg1 as MutableState<Long?>
                val listDialogMode = arg2 as MutableState<ListDialogMode>

                // Checked in priority order: note sheet, then folder picker, then list dialog, and
                // each press closes only one of them. Example: with a note sheet and a dialog both
                // open, the first press clears the note sheet and the second resets the dialog
                // mode.
                if (userNoteSheetEpisodeId.value != null) {
                    userNoteSheetEpisodeId.value = null
                } else if (folderPickerCollectionId.value != null) {
                    folderPickerCollectionId.value = null
                } else if (listDialogMode.value != ListDialogMode.NONE) {
                    listDialogMode.value = ListDialogMode.NONE
                } else {
                    onDismiss()
                }
            }
            8 -> {
                val psyViewModel = arg0 as ChannelListViewModel
                val videoContainerVariant = arg3 as MutableState<String>
                val channelListError = arg1 as MutableState<ListDialogMode>
                val collectionListsState = arg2 as State<ChannelListsUiState>
                // Whitespace-only input trims to empty and sends no job, but the dialog is still
                // closed below.
                val trimmed = videoContainerVariant.value.trim().toString()
                if (trimmed.isNotEmpty()) {
                    // CREATE mode creates a new list. Any other mode edits the list named by
                    // editingListId and does nothing when that id is null.
                    if (channelListError.value == ListDialogMode.CREATE) {
                        psyViewModel.launchAction(ChannelListJob(0, psyViewModel, trimmed, null))
                    } else {
                        val editingId = collectionListsState.value.editingListId
                        if (editingId != null) {
                            psyViewModel.launchAction(ChannelListEditJob(1, editingId, psyViewModel, trimmed, null))
                        }
                    }
                }
                // Input and dialog mode are reset on every path, including empty input and a
                // missing editing id.
                videoContainerVariant.value = ""
                channelListError.value = ListDialogMode.NONE
            }
            9 -> {
                val displayMode = arg0 as LayoutVariant
                val channels = arg1 as List<*>
                val onClick = arg3 as () -> Any?
                val settingsGuard = arg2 as MutableState<Int>
                // Only COMPACT and GRID record the channel count and call onClick, while LIST and
                // DETAIL do nothing. Example: in GRID with 8 channels, settingsGuard becomes 8
                // before onClick runs. Any other LayoutVariant throws
                // NoWhenBranchMatchedException.
                when (displayMode) {
                    LayoutVariants.COMPACT -> {
                        settingsGuard.value = channels.size
                        onClick()
                    }

                    LayoutVariants.GRID -> {
                        settingsGuard.value = channels.size
                        onClick()
                    }

                    LayoutVariants.LIST, LayoutVariants.DETAIL -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                val errorText = arg0 as String
                val passwordSheetExternalUrl = arg1 as State<String>
                val passwordError = arg2 as MutableState<String?>
                val onNavigateBack = arg3 as (String) -> Any?
                val trimmed = passwordSheetExternalUrl.value.trim().toString()
                // Non-empty text must compile as a regular expression. If Regex throws,
                // passwordError gets errorText and invoke returns before navigating. Empty text
                // skips the check and is passed on as an empty string.
                if (trimmed.isNotEmpty()) {
                    val result = runCatching { Regex(trimmed) }
                    if (result.isFailure) {
                        passwordError.value = errorText
                        return Unit
                    }
                }
                onNavigateBack(trimmed)
            }
            11 -> {
                val catalogState = arg0 as c0.x
                val currentCollection = arg3 as Collection
                val folderScrollStates = arg1 as MutableMap<String, u1.x>
                var rowState = arg2 as u1.x
                // The position is clamped into the folder range. Example: with 3 folders, position
                // 5 gives index 2 and position -1 gives 0. With no folders, lastIndex is -1, the
                // range becomes 0..0 and getOrNull(0) returns null, so the fallback state from
                // arg2 is returned.
                val position = catalogState.e.b.e()
                val lastIndex = currentCollection.folders.size - 1
                val currentFolder: CollectionFolder? =
                    currentCollection.folders.getOrNull(position.coerceIn(0, if (lastIndex < 0) 0 else lastIndex))
                if (currentFolder != null) {
                    val folderKey = folderScrollKey(currentCollection, currentFolder)
                    // getOrPut keeps one state per folder key and creates it on first use, so
                    // returning to a folder reuses its earlier state.
                    rowState = folderScrollStates.getOrPut(folderKey) { u1.x() }
                }
                // Unlike every other case, this one returns the state object rather than Unit.
                return rowState
            }
            12 -> {
                val contentScale = arg0 as Float
                val converterDefaults = arg3 as s.c0_2
                val borderColorArgb = arg1 as Float
                val borderWidthDp = arg2 as s.b0_2
                // Float.equals compares boxed values, so NaN matches NaN while 0.0f and -0.0f
                // differ. The rebuild below runs only when either value differs from those last
                // stored in f and g.
                if (!contentScale.equals(converterDefaults.f) || !borderColorArgb.equals(converterDefaults.g)) {
                    converterDefaults.f = contentScale
                    converterDefaults.g = borderColorArgb
                    val converter = s.d_2.j
                    // The new values are stored first, then i is rebuilt from borderWidthDp, the
                    // converter and both floats, before the three flags below are set.
                    converterDefaults.i = s.j1_2(borderWidthDp, converter, contentScale, borderColorArgb, null)
                    converterDefaults.m.b.value = true
                    converterDefaults.j = false
                    converterDefaults.k = true
                }
            }
            13 -> {
                val onBack = arg0 as (DrawerItem) -> Any?
                val selectedRoute = arg3 as DrawerItem
                val drawerState = arg1 as p5.k0_2
                val collapsedSection = arg2 as MutableState<Boolean>
                // The callback receives the selected item before Closed is passed to drawerState.b
                // and the section is collapsed.
                onBack(selectedRoute)
                drawerState.b(p5.l0_2.Closed)
                collapsedSection.value = true
            }
            else -> {
                // Default case for any caseId not listed above. It starts EditorSaveJob in the
                // given scope with the view model, the context and containerBounds.
                val coroutineScope = arg0 as CoroutineScope
                val collectionsEditorViewModel = arg3 as CollectionsEditorViewModel
                val context = arg1 as Context
                val containerBounds = arg2 as MutableState<Any?>
                coroutineScope.launch(
                    block = EditorSaveJob(collectionsEditorViewModel, context, containerBounds, null, 28)
                )
            }
        }
        return Unit
    }
}
