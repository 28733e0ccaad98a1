/*
 * A suspend handler chosen by an integer kind, carrying the object it works on. Kind 15 follows a
 * VpnViewModel's policy: the first policy that makes the VPN mandatory starts one connection to
 * its default server. Kind 29 turns a catalog on or off in the catalog order (the view model's
 * layout store toggles its disable key).
 */
package app.coroutine

import app.vpn2.LoginStateLauncher
import app.vpn2.VpnViewModel
import catalog.order.CatalogOrderViewModel
import com.alsario.tvv3.domain.model.VpnPolicy
import kotlin.coroutines.Continuation

class CoroutineSwitchLambda(
    private val kind: Int,
    private val first: Any?,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    /** The second captured value of the forms that carry two (kind 29: a catalog's disable key). */
    private var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?, continuation: Continuation<*>?) : this(kind, first, continuation) {
        this.second = second
    }

    override suspend fun invoke(value: Any?) {
        when (kind) {
            15 -> {
                val viewModel = first as VpnViewModel
                val policy = value as VpnPolicy
                // initialized stays set, so later policy values never start a second attempt.
                if (policy.vpnEnabled && policy.mandatoryEnforcement && !viewModel.initialized) {
                    viewModel.initialized = true
                    LoginStateLauncher(viewModel, 1).run()
                }
            }
            29 -> (first as CatalogOrderViewModel).layoutPreferenceDataStore.toggleCatalogDisabled(second as String)
        }
    }
}
