/*
 * Caches the v3 player shares across its instances. PlayerViewModel2 reads weakCache before it
 * starts its resume and state tasks; entries go away with their keys.
 */
package app.player2

import java.util.Collections
import java.util.WeakHashMap

object PlayerCaches {
    @JvmField
    val weakCache: MutableMap<Any, Any?> = Collections.synchronizedMap(WeakHashMap())
}
