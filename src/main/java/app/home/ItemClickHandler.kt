/*
 * Turns a clicked item into an id and a type and forwards them to onItemClick. The kind, fixed at
 * construction, chooses how p1 is cast and read.
 */
package app.home

import app.account.FeaturedChannelUi
import com.alsario.tvv3.domain.model.MetaPreview

class ItemClickHandler(
    val onItemClick: (Any?, Any?, Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 2, 3, 5 -> {
                val item = p1 as SettingValue
                // The when has no else branch, so SettingValue admits only InProgressItem and
                // NextUp; adding a subtype would stop this from compiling.
                val (id, type) = when (item) {
                    is InProgressItem -> item.progress.contentId to item.progress.contentType
                    is NextUp -> item.info.contentId to item.info.contentType
                }
                onItemClick.invoke(id, type, "")
            }
            1, 4, 7, 8 -> {
                val item = p1 as MetaPreview
                val id = item.id
                val type = item.apiType
                onItemClick.invoke(id, type, "")
            }
            6 -> {
                val channel = p1 as FeaturedChannelUi
                val id = channel.mediaContentId.toString()
                // Featured channels always report the type "tv" and the mediaContentId as a
                // string.
                onItemClick.invoke(id, "tv", "")
            }
            else -> {
                val item = p1 as MetaPreview
                val id = item.id
                val type = item.apiType
                // Unlisted kinds differ from 1, 4, 7 and 8 only by passing null instead of an
                // empty string as the third argument.
                onItemClick.invoke(id, type, null)
            }
        }
    }
}
