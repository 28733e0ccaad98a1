package app.sequence

import kotlin.coroutines.Continuation

/**
 * Ámbito abstracto que recibe un valor junto con la continuación del llamador.
 */
abstract class SuspendCallback {
    /**
     * The continuation arrives as Continuation, the public type over the coroutine runtime's
     * internal base class.
     */
    abstract fun onResult(result: Any?, realCompletion: Continuation<Any?>)
}
