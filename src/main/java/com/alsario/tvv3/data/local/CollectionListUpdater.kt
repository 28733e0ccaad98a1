/*
 * Builds preference edits that parse the JSON list stored under collectionsKey, change it in
 * memory and write the whole list back through toSerializable and gson. The suspend
 * (MutablePreferences) -> Unit shape fits a DataStore edit transform. Each edit works on the
 * stored state at the time it runs, not on a copy taken earlier.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.alsario.tvv3.domain.model.Collection

/** Edit that appends [collection] to the stored collection list. */
internal fun CollectionsDataStore.appendCollectionEdit(collection: Collection): suspend (MutablePreferences) -> Unit =
    { preferences ->
        val current = parseCollections(preferences[collectionsKey]).toMutableList()
        current.add(collection)
        preferences[collectionsKey] = gson.toJson(current.map { toSerializable(it) })
    }

/** Edit that replaces the stored collection with the same id; nothing is added when none matches. */
internal fun CollectionsDataStore.replaceCollectionEdit(collection: Collection): suspend (MutablePreferences) -> Unit =
    { preferences ->
        val current = parseCollections(preferences[collectionsKey]).toMutableList()
        val index = current.indexOfFirst { it.id == collection.id }
        if (index >= 0) {
            // The collection stays in its old position. With duplicate ids, only the first match
            // is replaced.
            current[index] = collection
        }
        preferences[collectionsKey] = gson.toJson(current.map { toSerializable(it) })
    }
