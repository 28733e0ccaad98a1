/*
 * Maps one argument to a derived value, with kind choosing the branch. Each branch casts param to
 * the type it expects, so an argument of the wrong type throws ClassCastException. The results are
 * key strings, Boolean filters and sort values for catalog previews, watch progress and sort
 * entries.
 */
package app.home

import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedItem

/** Selectors and predicates for catalog and progress items, chosen by [kind]. */
class ItemSelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            // Integer division truncates, so 47 gives 1 and 23 gives 0.
            0 -> return (param as Int) / 24
            1 -> {
                val addon = param as Addon
                return wd.p_2.T(addon.catalogs)
            }
            2 -> {
                val row = param as CatalogRow
                return wd.p_2.T(row.items)
            }
            3 -> {
                val row = param as CatalogRow
                return wd.p_2.T(row.items)
            }
            4 -> {
                val preview = param as MetaPreview
                return bh.s_2.k0(preview.apiType, "movie", true)
            }
            5 -> {
                val row = param as CatalogRow
                return wd.p_2.T(row.items)
            }
            6 -> {
                val preview = param as MetaPreview
                return bh.s_2.k0(preview.apiType, "series", true) || bh.s_2.k0(preview.apiType, "tv", true)
            }
            7 -> {
                val preview = param as MetaPreview
                // Builds a type:id key; for example, movie and 42 give movie:42.
                return "${preview.apiType}:${preview.id}"
            }
            8 -> {
                val preview = param as MetaPreview
                val backdropUrl = preview.backdropUrl
                // True only when a backdrop value exists and I0 returns false for it.
                return !(backdropUrl == null || bh.l_2.I0(backdropUrl))
            }
            9 -> {
                // The cast still runs, so a non-MetaPreview throws, but any preview is accepted.
                param as MetaPreview
                return true
            }
            10 -> {
                val preview = param as MetaPreview
                val backdropUrl = preview.backdropUrl
                return !(backdropUrl == null || bh.l_2.I0(backdropUrl))
            }
            11 -> return (param as KeyedRow).key
            12 -> {
                val progress = param as WatchProgress
                return contentTypeKey(progress.contentType)
            }
            13 -> return (param as WatchProgress).contentId
            14 -> return !bh.l_2.I0(param as String)
            // A missing season or episode becomes -1, which is below every season or episode of 0
            // or more.
            15 -> return (param as WatchProgress).season ?: -1
            16 -> return (param as WatchProgress).episode ?: -1
            17 -> return (param as WatchProgress).lastWatched
            // A missing index becomes Int.MAX_VALUE, so in ascending order entries without an
            // index come after every indexed one.
            18 -> return (param as SortEntry).primaryIndex ?: Int.MAX_VALUE
            19 -> return (param as SortEntry).secondaryIndex ?: Int.MAX_VALUE
            20 -> return contentTypeKey((param as WatchProgress).contentType)
            21 -> return !bh.l_2.I0((param as WatchProgress).contentId)
            22 -> return progressKey(param as WatchProgress)
            23 -> {
                val progress = param as WatchProgress
                // Nulls print as null; for example, name Show, id 42, season 2 and no episode give
                // Show(42) s=2 e=null.
                return "${progress.name}(${progress.contentId}) s=${progress.season} e=${progress.episode}"
            }
            24 -> return progressOrder(param as WatchProgress)
            25 -> return progressOrder(param as WatchProgress)
            26 -> return progressOrder(param as WatchProgress)
            27 -> return (param as WatchedItem).season
            28 -> return (param as WatchedItem).episode
            else -> {
                val preview = param as MetaPreview
                // Joins six fields with colons, and any null field appears as the text null.
                return "${preview.id}:${preview.apiType}:${preview.name}:${preview.backdropUrl}:${preview.logo}:${preview.poster}"
            }
        }
    }
}
