/*
 * The catalog view model of another version, as SyncCoroutine kind 4 reads it. Nothing in the tree
 * builds one (no graph entry, no screen calls it); it holds the two sources kind 4 combines, its
 * item store's items and its settings' state, and the latest combined value kind 4's collector
 * publishes.
 */
package app.push

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CatalogViewModel(
    val store: ItemStore,
    val settings: Settings,
) : ViewModel() {
    /** The catalog's items as the store keeps them. */
    class ItemStore(val items: Flow<List<Any?>>)

    /** The catalog settings the items are shown with. */
    class Settings(val state: StateFlow<Any?>)

    /** The items with the settings they are shown with, as kind 4 last combined them. */
    val combined = MutableStateFlow<Any?>(null)
}
