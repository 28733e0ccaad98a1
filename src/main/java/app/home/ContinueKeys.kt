/*
 * The key of a continue-watching entry as the shelf's selection hands it on: the title's
 * "type:id" catalog key (MetaKeys), of the title in progress or of the series whose next episode
 * is up.
 */
package app.home

object ContinueKeys {
    @JvmStatic
    fun keyFor(item: ContinueItem): String = when (item) {
        is InProgressItem -> MetaKeys.keyOf(item.progress.contentId, item.progress.contentType)
        is NextUp -> MetaKeys.keyOf(item.info.contentId, item.info.contentType)
    }
}
