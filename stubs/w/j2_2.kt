/*
 * Stands in for the per-gesture block a foundation gesture detector runs for each gesture
 * (internal to the library) under its shortened name: it holds the scope, the two callbacks and
 * the press scope it was made with. Plain: the library never hands it out.
 */
package w

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class j2_2(
    val scope: CoroutineScope,
    val onGesture: (Any?, Any?, Any?) -> Any?,
    val onEvent: (Any?) -> Any?,
    val state: g1_2,
    completion: Continuation<*>?,
)
