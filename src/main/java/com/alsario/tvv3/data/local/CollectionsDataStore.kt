/*
 * The collections store (the DI's CollectionsDataStore, case 61, which callers also name
 * AddonListStore): each profile's "collections" store keeps the user's collections as one JSON
 * list under collectionsKey, in the serializable form that the export file uses too (tile shapes
 * and view modes as their names).
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.profile.ProfileManager
import app.serialization.JsonParser
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.FolderViewMode
import com.alsario.tvv3.domain.model.PosterShape
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

typealias AddonListStore = CollectionsDataStore

/** A collection as stored and exported; every field may be missing in imported JSON. */
data class SerializableCollection(
    val id: String?,
    val title: String?,
    val folders: List<SerializableFolder>?,
    val pinToTop: Boolean? = null,
    val showAllTab: Boolean? = null,
    val viewMode: String? = null,
    val backdropImageUrl: String? = null,
    val focusGlowEnabled: Boolean? = null,
)

data class SerializableFolder(
    val id: String?,
    val title: String?,
    val coverImageUrl: String? = null,
    val focusGifUrl: String? = null,
    val focusGifEnabled: Boolean? = null,
    val coverEmoji: String? = null,
    val tileShape: String? = null,
    val hideTitle: Boolean? = null,
    val catalogSources: List<CollectionCatalogSource>? = null,
)

class CollectionsDataStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager,
) {
    val gson = Gson()
    val jsonCodec = JsonParser()
    val collectionsKey = stringPreferencesKey("collections")
    val key get() = collectionsKey

    /** The store of the given profile, by default the active one. */
    fun store(profileId: Int = profileManager.activeProfileId.value): l4.f_2<p4.b_2> =
        factory.getDataStore(profileId, "collections")

    /** Missing or unreadable JSON counts as no collections; entries without id or title are dropped. */
    fun parseCollections(json: String?): List<Collection> {
        if (json.isNullOrBlank()) return emptyList()
        val stored: List<SerializableCollection>? =
            runCatching { gson.fromJson<List<SerializableCollection>>(json, listType) }.getOrNull()
        return stored.orEmpty().mapNotNull { fromSerializable(it) }
    }

    fun decodeCollections(json: String?): List<Collection> = parseCollections(json)

    fun decode(json: String?): List<Collection> = parseCollections(json)

    fun toSerializable(collection: Collection): SerializableCollection = Companion.toSerializable(collection)

    /** The active profile's collections; follows profile switches. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val collections: Flow<List<Collection>> =
        profileManager.activeProfileId.flatMapLatest { id -> store(id).data.map { parseCollections(it[collectionsKey]) } }

    /** Replaces the stored list; an empty list removes the key. */
    suspend fun save(collections: List<Collection>) {
        store().edit { prefs ->
            if (collections.isEmpty()) prefs.remove(collectionsKey)
            else prefs[collectionsKey] = gson.toJson(collections.map { toSerializable(it) })
        }
    }

    suspend fun add(collection: Collection) {
        store().edit(appendCollectionEdit(collection))
    }

    suspend fun update(collection: Collection) {
        store().edit(replaceCollectionEdit(collection))
    }

    suspend fun remove(id: String) {
        store().edit { prefs ->
            val remaining = parseCollections(prefs[collectionsKey]).filterNot { it.id == id }
            if (remaining.isEmpty()) prefs.remove(collectionsKey)
            else prefs[collectionsKey] = gson.toJson(remaining.map { toSerializable(it) })
        }
    }

    suspend fun clear(profileId: Int) {
        store(profileId).edit { it.clear() }
    }

    companion object {
        private val listType = object : TypeToken<List<SerializableCollection>>() {}.type

        /** The active profile's store, for callers that edit it directly. */
        fun profileFlow(store: CollectionsDataStore): l4.f_2<p4.b_2> = store.store()

        fun toSerializable(collection: Collection): SerializableCollection = SerializableCollection(
            id = collection.id,
            title = collection.title,
            folders = collection.folders.map { folder ->
                SerializableFolder(
                    id = folder.id,
                    title = folder.title,
                    coverImageUrl = folder.coverImageUrl,
                    focusGifUrl = folder.focusGifUrl,
                    focusGifEnabled = folder.focusGifEnabled,
                    coverEmoji = folder.coverEmoji,
                    tileShape = folder.tileShape.name,
                    hideTitle = folder.hideTitle,
                    catalogSources = folder.catalogSources,
                )
            },
            pinToTop = collection.pinToTop,
            showAllTab = collection.showAllTab,
            viewMode = collection.viewMode.name,
            backdropImageUrl = collection.backdropImageUrl,
            focusGlowEnabled = collection.focusGlowEnabled,
        )

        fun toStored(collection: Collection): SerializableCollection = toSerializable(collection)

        /** Tile shapes are read by enum name or by the short names the import accepts. */
        fun tileShapeOf(name: String?): PosterShape = when (name) {
            null -> PosterShape.SQUARE
            "poster" -> PosterShape.POSTER
            "wide" -> PosterShape.LANDSCAPE
            "square" -> PosterShape.SQUARE
            else -> runCatching { PosterShape.valueOf(name) }.getOrDefault(PosterShape.SQUARE)
        }

        fun fromSerializable(stored: SerializableCollection): Collection? {
            val id = stored.id?.takeIf { it.isNotBlank() } ?: return null
            val title = stored.title ?: return null
            return Collection(
                id = id,
                title = title,
                folders = stored.folders.orEmpty().mapNotNull { folder ->
                    val folderId = folder.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    CollectionFolder(
                        id = folderId,
                        title = folder.title ?: return@mapNotNull null,
                        coverImageUrl = folder.coverImageUrl,
                        focusGifUrl = folder.focusGifUrl,
                        focusGifEnabled = folder.focusGifEnabled ?: true,
                        coverEmoji = folder.coverEmoji,
                        tileShape = tileShapeOf(folder.tileShape),
                        hideTitle = folder.hideTitle ?: false,
                        catalogSources = folder.catalogSources.orEmpty(),
                    )
                },
                pinToTop = stored.pinToTop ?: false,
                showAllTab = stored.showAllTab ?: true,
                viewMode = stored.viewMode?.let { name -> FolderViewMode.entries.firstOrNull { it.name == name } }
                    ?: FolderViewMode.FOLLOW_LAYOUT,
                backdropImageUrl = stored.backdropImageUrl,
                focusGlowEnabled = stored.focusGlowEnabled ?: true,
            )
        }
    }
}
