/*
 * Sits between a preferences flow and a downstream collector, reading keys supplied by
 * UpdatePreferences. Variant 0 forwards the raw stored state, variant 1 forwards a PendingApk or
 * null, and any other variant forwards a boolean flag.
 */
package app.update

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the value selected by [variant] and forwards it downstream.
class UpdateStateCollector(
    private val downstream: FlowCollector<Any?>,
    private val source: UpdatePreferences,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // Each branch casts the incoming value to Preferences, so any other value fails
                // with ClassCastException.
                val prefs = value as Preferences
                downstream.emit(prefs.get(source.stateKey))
            }
            1 -> {
                val prefs = value as Preferences
                val tag = prefs.get(source.tagKey)
                val path = prefs.get(source.pathKey)
                // Emits null unless both tag and path are non-blank; a non-positive size or
                // version code, or a blank hash, becomes null.
                val pending = if (tag.isNullOrBlank() || path.isNullOrBlank()) {
                    null
                } else {
                    PendingApk(
                        tag = tag,
                        path = path,
                        sizeBytes = prefs.get(source.sizeKey)?.takeIf { it > 0L },
                        sha256 = prefs.get(source.sha256Key)?.takeIf { it.isNotBlank() },
                        versionCode = prefs.get(source.versionKey)?.takeIf { it > 0 },
                    )
                }
                downstream.emit(pending)
            }
            else -> {
                val prefs = value as Preferences
                // A missing flag is emitted as false, never as null.
                downstream.emit(prefs.get(source.flagKey) ?: false)
            }
        }
    }
}
