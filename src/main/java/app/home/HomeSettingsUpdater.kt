/*
 * Applies a change of what the home rows come from, by kind: 1 the installed addons (their home
 * catalogs become the visible rows), 2 the signed-in session (the home rows are loaded again).
 */
package app.home

import app.detail.DetailWatchAction
import com.alsario.tvv3.domain.model.Addon
import kotlin.coroutines.Continuation

class HomeSettingsUpdater(
    private val owner: HomeViewModel2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val addons = value as List<Addon>
                owner.addons = addons
                owner.applyAddonCatalogs(addons)
                owner.updateRows()
            }
            else -> DetailWatchAction(1, null, null, owner, false).run()
        }
    }
}
