/*
 * Serializes provisioning and teardown through the manager's shared mutex, so neither runs while
 * another holder of that lock is mid-transition.
 */
package app.session

import kotlinx.coroutines.sync.withLock

/**
 * Runs one of the manager's transitions while holding [VpnTunnelManager.mutex].
 * [kind]: 0 = provision, otherwise tear down.
 */
internal class LockedAction(private val kind: Int, private val source: VpnTunnelManager) {
    suspend fun run() {
        source.mutex.withLock {
            when (kind) {
                0 -> source.provision(null)
                else -> source.tearDown()
            }
        }
    }
}
