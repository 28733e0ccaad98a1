/*
 * Applies one kind of edit per instance to a collection view model. The fixed variant picks a
 * branch, and the single argument is cast to the type that branch needs. The change is then
 * written either through update on owner._state or by passing a Boolean to one of the owner's
 * setters. Edits to editingFolder leave the state untouched when no folder is being edited, and
 * the emoji and cover image are kept mutually exclusive.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.CollectionCatalogSource
import kotlinx.coroutines.flow.update

internal class CollectionStateUpdater(
    private val owner: CollectionViewModel,
    private val variant: Int
) : ke.k_2 {

    /**
     * A wrong argument type throws ClassCastException, and every variant outside 0 to 10 falls
     * through to setSyncing.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.variant) {
            0 -> {
                val catalog = p1 as AvailableCatalog
                val catalogId = catalog.catalogId
                val type = catalog.type
                val addonId = catalog.addonId
                // update may run its lambda again when the state changes concurrently, so the
                // lambda only derives a new state from the one it is given and has no side
                // effects.
                owner._state.update { state ->
                    val folder = state.editingFolder
                    if (folder != null) {
                        // Toggles the catalog: removes it when already present, appends it otherwise
                        val existingIndex = folder.catalogSources.indexOfFirst { source ->
                            source.addonId == addonId && source.type == type && source.catalogId == catalogId
                        }
                        // A match needs addonId, type and catalogId all equal. For example,
                        // sources [A, B] with B picked give index 1 and the result [A]; picking C
                        // gives -1 and the result [A, B, C].
                        val updatedCatalogSources = if (existingIndex >= 0) {
                            // The list is copied before removing, so the list held by the previous
                            // state is not modified.
                            ArrayList(folder.catalogSources).apply { removeAt(existingIndex) }
                        } else {
                            folder.catalogSources + CollectionCatalogSource(
                                addonId = addonId,
                                type = type,
                                catalogId = catalogId
                            )
                        }
                        state.copy(
                            editingFolder = folder.copy(
                                catalogSources = updatedCatalogSources
                            )
                        )
                    } else {
                        state
                    }
                }
            }
            1 -> {
                val emoji = p1 as String
                // Picking an emoji replaces any cover image
                owner._state.update { state ->
                    state.copy(
                        editingFolder = state.editingFolder?.copy(
                            coverImageUrl = null,
                            coverEmoji = emoji
                        )
                    )
                }
                // This runs once, after the update has finished, not inside its lambda.
                owner.clearAll()
            }
            2 -> {
                val name = p1 as String
                // This sets the top-level name, unlike variant 6, which sets the title of the
                // folder being edited.
                owner._state.update { it.copy(name = name) }
            }
            3 -> {
                val description = p1 as String
                owner._state.update { it.copy(backdrop = description) }
            }
            4 -> {
                owner.setInteractive(p1 as Boolean)
            }
            5 -> {
                owner.setWatched(p1 as Boolean)
            }
            6 -> {
                val title = p1 as String
                owner._state.update { state ->
                    state.copy(
                        editingFolder = state.editingFolder?.copy(
                            title = title
                        )
                    )
                }
            }
            7 -> {
                owner.setFolderPublic(p1 as Boolean)
            }
            8 -> {
                val coverImageUrl = p1 as String
                // Setting a cover image replaces any emoji
                owner._state.update { state ->
                    state.copy(
                        editingFolder = state.editingFolder?.copy(
                            coverImageUrl = coverImageUrl,
                            coverEmoji = null
                        )
                    )
                }
            }
            9 -> {
                val description = p1 as String
                // Unlike variant 3, this targets the folder being edited and stores a blank value,
                // such as three spaces, as null.
                owner._state.update { state ->
                    state.copy(
                        editingFolder = state.editingFolder?.copy(
                            focusGifUrl = if (description.isBlank()) null else description
                        )
                    )
                }
            }
            10 -> {
                owner.setFolderHidden(p1 as Boolean)
            }
            else -> {
                owner.setSyncing(p1 as Boolean)
            }
        }
        return Unit
    }
}

/** The collection editor's switch and text rows name the updater by the setting they change. */
internal typealias SettingChangeAction = CollectionStateUpdater
