/*
 * Turns a click on a preview card or a cast member into navigation. Kind 1 means a more-like-this
 * preview, 0 means a cast member, and any other value means a collection. Every branch writes all
 * six shared states, setting the category and one id while clearing the rest. Only then does it
 * call onOpen, so the states already hold the new selection when the callback runs.
 */
package app.detail

import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.MetaPreview

class PreviewClickHandler(
    val onOpen: (Any?, Any?, Any?) -> Any?,
    val categoryState: b1.d1_2<EpisodeType?>,
    val idState: b1.d1_2<String?>,
    val tmdbIdState: b1.d1_2<Int?>,
    val previewIdState: b1.d1_2<String?>,
    val collectionIdState: b1.d1_2<String?>,
    val extraState: b1.d1_2<Int?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?): Unit {
        // Preview branches pass the id, the apiType and null to onOpen. The cast branch passes the
        // numeric id, the name and a Boolean instead.
        when (kind) {
            1 -> {
                val preview = it as MetaPreview
                val id = preview.id
                categoryState.value = EpisodeType.MORE_LIKE_THIS
                idState.value = null
                tmdbIdState.value = null
                previewIdState.value = id
                collectionIdState.value = null
                extraState.value = null
                val apiType = preview.apiType
                onOpen(id, apiType, null)
            }
            0 -> {
                val member = it as MetaCastMember
                val memberTmdbId = member.tmdbId
                // A member without a tmdbId is ignored: no state is written and onOpen is not
                // called.
                if (memberTmdbId != null) {
                    val tmdbId = memberTmdbId.toInt()
                    categoryState.value = EpisodeType.CAST_MEMBER
                    idState.value = null
                    tmdbIdState.value = tmdbId
                    previewIdState.value = null
                    collectionIdState.value = null
                    extraState.value = null
                    // True when character matches Creator, Director or Writer in any case, so
                    // "director" gives true and "Actor" gives false.
                    val onMoreCard =
                        member.character.equals("Creator", ignoreCase = true) ||
                            member.character.equals("Director", ignoreCase = true) ||
                            member.character.equals("Writer", ignoreCase = true)
                    onOpen(tmdbId, member.name, onMoreCard)
                }
            }
            else -> {
                val preview = it as MetaPreview
                val id = preview.id
                categoryState.value = EpisodeType.COLLECTION
                idState.value = null
                tmdbIdState.value = null
                previewIdState.value = null
                collectionIdState.value = id
                extraState.value = null
                val apiType = preview.apiType
                onOpen(id, apiType, null)
            }
        }
        return Unit
    }
}
