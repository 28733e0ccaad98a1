package app.sequence

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Ámbito abstracto que recibe un valor junto con la continuación del llamador.
 */
abstract class SuspendCallback {
    /**
     * The continuation arrives as BaseContinuationImpl, the coroutine runtime's internal base
     * type.
     */
    abstract fun onResult(result: Any?, realCompletion: BaseContinuationImpl)
}
