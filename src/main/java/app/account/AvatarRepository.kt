/*
 * Supplies the avatar catalog. It loads the catalog once from ApiService, sorts it by sortOrder
 * and keeps it in memory for later calls. If the server reply fails, is unsuccessful or is empty,
 * a built-in list of eight avatars is used instead and cached the same way. findColorById looks up
 * an entry in whatever catalog it is given.
 */
package app.account

import com.alsario.tvv3.domain.model.PROFILE_AVATAR_COLORS
import com.alsario.tvv3.domain.model.UserProfile

class AvatarRepository(private val api: ApiService) {

    private var cachedAvatars: List<AvatarCatalogItem>? = null

    suspend fun loadAvatars(): List<AvatarCatalogItem> {
        // After the first call, the cached list is returned without any request, whether it came
        // from the server or the fallback list. This means a fallback is never retried.
        cachedAvatars?.let { return it }
        val remote = runCatching {
            val response = api.getAvatars()
            val body = response.body()
            // The server list is used only with an HTTP success, a non-null body and the body's
            // success flag. Any other case, or a thrown exception, yields an empty list.
            if (response.raw().isSuccessful && body != null && body.success) {
                body.items.orEmpty()
                    .map { item ->
                        AvatarCatalogItem(
                            id = item.id,
                            displayName = item.displayName,
                            imageUrl = item.imageUrl,
                            category = item.category.takeIf { it.isNotBlank() } ?: "all",
                            sortOrder = item.sortOrder,
                            bgColor = item.bgColor,
                        )
                    }
                    .sortedBy { it.sortOrder }
            } else {
                emptyList()
            }
        }.getOrDefault(emptyList())

        // An empty server list, from any cause, is replaced by the fallback list.
        val avatars = remote.ifEmpty { fallbackAvatars }
        cachedAvatars = avatars
        return avatars
    }

    /** The account's profiles as the server lists them, by id; a failed request gives none. */
    suspend fun loadProfiles(): List<UserProfile> = runCatching {
        api.getProfiles().body().orEmpty().sortedBy { it.id }.map { dto ->
            UserProfile(dto.id, dto.name, dto.avatarColorHex, dto.usesPrimaryAddons, dto.avatarId, dto.isKids, dto.playbackPrefs)
        }
    }.getOrDefault(emptyList())

    /**
     * Fallback entries take ids fallback_1 to fallback_8 and sortOrder 1 to 8 from their index.
     * Their colors cycle through PROFILE_AVATAR_COLORS by index modulo its size.
     */
    companion object {
        // Used when the server provides no avatars.
        private val fallbackAvatars: List<AvatarCatalogItem> = listOf(
            "Action" to "movie",
            "Cinema" to "movie",
            "Live" to "tv",
            "Prime Time" to "tv",
            "Shonen" to "anime",
            "Otaku" to "anime",
            "Cartoon" to "animation",
            "Pixel" to "animation",
        ).mapIndexed { index, (label, category) ->
            AvatarCatalogItem(
                id = "fallback_${index + 1}",
                displayName = label,
                imageUrl = "",
                category = category,
                sortOrder = index + 1,
                bgColor = PROFILE_AVATAR_COLORS[index % PROFILE_AVATAR_COLORS.size],
            )
        }

        /** The built-in avatars, in their order; ProfileCategories groups them by category. */
        val builtInAvatars: List<AvatarCatalogItem> get() = fallbackAvatars

        /**
         * This returns the matching entry's bgColor only when it is not blank. An unknown id or a
         * blank colour gives null.
         */
        fun findColorById(avatarId: String, catalog: List<AvatarCatalogItem>): String? =
            catalog.firstOrNull { it.id == avatarId }?.bgColor?.takeIf(String::isNotBlank)

        /** The avatar colour of the profile with this id among profiles, or null for an unknown id. */
        @JvmName("findProfileColorById")
        fun findColorById(profileId: String, profiles: List<UserProfile>): String? =
            profiles.firstOrNull { it.id.toString() == profileId }?.avatarColorHex
    }
}
