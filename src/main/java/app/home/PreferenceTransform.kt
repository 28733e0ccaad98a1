/*
 * A transform of a preferences snapshot on its way from a PreferenceFlowSource to the home view
 * model's collector. Kind 3 hands the snapshot on as it is (the collector reads it with the
 * store's own key set).
 */
package app.home

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

class PreferenceTransform(
    private val kind: Int,
    private val arity: Int,
    completion: Continuation<*>?,
) : (Preferences) -> Any? {

    override fun invoke(prefs: Preferences): Any? = when (kind) {
        3 -> prefs
        else -> throw IllegalArgumentException("Unknown preference transform kind $kind")
    }
}
