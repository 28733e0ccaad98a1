/*
 * Collection edit run as a DataStore edit transform: kind 0 appends the collection, kind 1
 * replaces the stored one with the same id (SuspendTask kind 27), through the store's own edits.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.alsario.tvv3.domain.model.Collection

class CollectionEdit(
    @JvmField val store: CollectionsDataStore,
    @JvmField val collection: Collection,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            0 -> store.appendCollectionEdit(collection)(preferences)
            1 -> store.replaceCollectionEdit(collection)(preferences)
            else -> throw IllegalStateException("CollectionEdit kind $kind")
        }
    }
}
