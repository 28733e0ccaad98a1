/*
 * Collects a value the home view model follows and acts only when it differs from the one held in
 * the IntRef (which keeps the last value across emissions). Kind 11: the active profile id; a
 * switch drops the TMDB enrichment of the rows and reloads the home rows.
 */
package app.common

import app.detail.DetailWatchAction
import app.home.HomeViewModel2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ValueChangeCollector(
    private val last: Ref.IntRef,
    private val owner: HomeViewModel2,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val current = value as Int
        if (current == last.element) return
        last.element = current
        owner.enrichedRowsKey = null
        DetailWatchAction(1, null, null, owner, false).run()
    }
}
