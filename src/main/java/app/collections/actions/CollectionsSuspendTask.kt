/*
 * Runs one of eight unrelated coroutine bodies, chosen by caseIndex, after casting owner and
 * argument to the types that case expects. Callers must pair each index with matching objects,
 * because a wrong pairing fails the cast only when invoke runs. Cases 4 and 6 write into editor
 * state flows with atomic update calls. Case 1 suspends for as long as its flow emits. The
 * remaining cases drive an animation, an ad placement, a data store write or a grid scroll.
 */
package app.collections.actions

import app.detail.DataWriteCoroutine
import app.detail.MultiFlowCollector
import android.content.Context
import androidx.compose.animation.core.Animatable
import app.slots.d1_2
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.domain.model.AdPlacement
import j2.AnimatableHolder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.update.UpdateUiState
import x0.StateHolder
import xb.AdManager
import app.catalog6.AvailableCatalog
import app.catalog6.CollectionViewModel
import app.catalog6.CollectionsEditorViewModel
import app.catalog6.CollectionsFileIo
import app.catalog6.FolderDetailGridFocusState

/**
 * Suspend block shared by several coroutines; [caseIndex] selects the one that runs.
 */
class CollectionsSuspendTask(
    private val caseIndex: Int,
    private val owner: Any?,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor leaves owner null, so it suits only cases 1 and 4, which read nothing but
     * argument; any other case fails when it casts the null owner.
     */
    constructor(caseIndex: Int, argument: Any?) : this(caseIndex, null, argument)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The else branch takes every index outside 0–6, negatives included, so an unknown index
        // runs the grid scroll case.
        when (caseIndex) {
            0 -> runUpdateToast(
                owner = owner as UpdateUiState,
                flag = argument as d1_2<Boolean>,
            )
            1 -> runCollectAll(
                scope = scope,
                owner = argument as StateHolder,
            )
            2 -> runAnimate(
                owner = owner as AnimatableHolder,
                spec = argument as s.j<Float>,
            )
            3 -> runRecordAd(
                owner = owner as AdManager,
                placement = argument as AdPlacement,
            )
            4 -> runSelectCollection(
                holder = argument as CollectionViewModel,
            )
            5 -> runWrite(
                owner = owner as CollectionsEditorViewModel,
                text = argument as String,
            )
            6 -> runRead(
                owner = owner as CollectionsEditorViewModel,
                context = argument as Context,
            )
            else -> runVisibility(
                holder = owner as FolderDetailGridFocusState,
                list = argument as d0.x,
            )
        }
    }

    // ── Case 0 ────────────────────────────────────────────────────────────────

    // Without an update the flag is set at once; otherwise it is cleared and set again after 700 ms.
    private suspend fun runUpdateToast(owner: UpdateUiState, flag: d1_2<Boolean>) {
        if (owner.update == null) {
            flag.value = true
        } else {
            // Clearing first means observers always see a false-to-true change, even when the flag
            // was already true; with an update present the flag stays false for 700 ms.
            flag.value = false
            delay(700L)
            flag.value = true
        }
    }

    // ── Case 1 ────────────────────────────────────────────────────────────────

    // Collects until the coroutine is cancelled.
    private suspend fun runCollectAll(scope: CoroutineScope, owner: StateHolder) {
        owner.source.flow.collect(MultiFlowCollector(owner, scope, 25))
    }

    // ── Case 2 ────────────────────────────────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    private suspend fun runAnimate(owner: AnimatableHolder, spec: s.j<Float>) {
        (owner.animatable as Animatable<Float, *>).animateTo(0f, spec)
    }

    // ── Case 3 ────────────────────────────────────────────────────────────────

    private suspend fun runRecordAd(owner: AdManager, placement: AdPlacement) {
        owner.controller.handlePlacement(placement)
    }

    // ── Case 4 ────────────────────────────────────────────────────────────────

    // Loads the saved collection into the editor, or starts a new one when the id is blank or unknown.
    private suspend fun runSelectCollection(holder: CollectionViewModel) {
        val uiState = holder.uiState
        val store = holder.collectionsStore
        val savedId = holder.collectionId
        // first() takes one snapshot of the addons, so addons that change later do not refresh
        // availableCatalogs.
        val addons = holder.addonRepository.observeAddons().first()
        // Each catalog of each addon becomes one entry that carries its addon's id and display
        // name; two addons with two catalogs each give four entries.
        val catalogs = addons.flatMap { addon ->
            addon.catalogs.map { descriptor ->
                AvailableCatalog(addon.id, addon.displayName, descriptor.apiType, descriptor.id, descriptor.name)
            }
        }
        // A blank saved id skips the store lookup and goes straight to creating a new collection.
        if (!savedId.isBlank()) {
            // If several stored collections share the id, the first one wins; no match falls
            // through to the new-collection path.
            val collection = store.collections.first().firstOrNull { match -> match.id == savedId }
            if (collection != null) {
                uiState.update { current ->
                    current.copy(
                        isNew = false,
                        collectionId = collection.id,
                        title = collection.title,
                        backdropImageUrl = collection.backdropImageUrl ?: "",
                        pinToTop = collection.pinToTop,
                        focusGlowEnabled = collection.focusGlowEnabled,
                        viewMode = collection.viewMode,
                        showAllTab = collection.showAllTab,
                        folders = collection.folders,
                        availableCatalogs = catalogs,
                        errorMessage = null,
                    )
                }
                // Returning here keeps the new-collection update below from overwriting the loaded
                // values with a fresh random id.
                return
            }
        }
        // Only these four fields change, so title, folders and the other fields keep whatever
        // values the state already held.
        uiState.update { current ->
            current.copy(
                isNew = true,
                collectionId = UUID.randomUUID().toString(),
                availableCatalogs = catalogs,
                errorMessage = null,
            )
        }
    }

    // ── Case 5 ────────────────────────────────────────────────────────────────

    private suspend fun runWrite(owner: CollectionsEditorViewModel, text: String) {
        val snapshot = owner.dataStore
        i.c_2.q(CollectionsDataStore.profileFlow(snapshot), DataWriteCoroutine(5, snapshot, text, null))
    }

    // ── Case 6 ────────────────────────────────────────────────────────────────

    private suspend fun runRead(owner: CollectionsEditorViewModel, context: Context) {
        val collectionsState = owner.state
        // The old import error is cleared and loading is shown before the file is read, and every
        // exit below sets isLoading back to false.
        collectionsState.update { current -> current.copy(importError = null, isLoading = true) }
        try {
            // The file read runs on the IO dispatcher, and a null result means no export file
            // exists.
            val jsonContent: String? = withContext(Dispatchers.IO, CollectionsFileIo(owner, context, null, 1))
            if (jsonContent == null) {
                collectionsState.update { current ->
                    current.copy(
                        importError = "File not found in Downloads.\nExport collections first to create it.",
                        isLoading = false,
                    )
                }
                return
            }
            collectionsState.update { current -> current.copy(importText = jsonContent, isLoading = false) }
            // Parsing runs after importText is stored, so an exception thrown by parseImportText
            // is also caught below and reported as a read failure.
            owner.parseImportText(jsonContent)
        } catch (ex: Exception) {
            // If the exception has no message, the text shows the word "null" after the colon.
            collectionsState.update { current ->
                current.copy(importError = "Failed to read file: ${ex.message}", isLoading = false)
            }
        }
    }

    // ── Case 7 ────────────────────────────────────────────────────────────────

    // Restores the saved grid position unless the grid is already there or the position is the top.
    private suspend fun runVisibility(holder: FolderDetailGridFocusState, list: d0.x) {
        val firstRowIndex = holder.verticalScrollIndex
        val firstRowScrollOffset = holder.verticalScrollOffset
        // With a saved position of index 3 and offset 40, the list scrolls only when it is not
        // already at 3/40; a saved 0/0 never scrolls.
        if (!(list.firstVisibleItemIndex == firstRowIndex && list.firstVisibleItemScrollOffset == firstRowScrollOffset) && (firstRowIndex > 0 || firstRowScrollOffset > 0)) {
            list.scrollToItem(firstRowIndex, firstRowScrollOffset)
        }
    }
}
