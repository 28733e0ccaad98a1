/*
 * A preferences edit holding a kind and one captured value. Kind 14 is the last step of
 * WatchedItemsMigration: the profile's migration store records that its watched items went over
 * (the captured ApiMigrationDeps' migratedFlag).
 */
package app.common

import androidx.datastore.preferences.core.MutablePreferences
import app.sync.ApiMigrationDeps

class SingleCaptureTask(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) = when (kind) {
        14 -> prefs[(captured as ApiMigrationDeps).migratedFlag] = true
        else -> throw IllegalArgumentException("kind $kind")
    }
}
