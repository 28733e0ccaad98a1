/*
 * Builds the DisposableEffect result for a composable and returns a WatchedSeriesEffect holding
 * this object's callback, ListContext and state holder. It ignores the DisposableEffectScope
 * argument. A kind of 0 passes 0 on, and every other kind is passed on as 1.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class DisposableEffectFactory(
    private val onDispose: Function3<Any?, Any?, Any?, Unit>,
    private val scope: ListContext,
    private val stateHolder: MutableState<Any?>,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        0 -> WatchedSeriesEffect(
            onDispose = this.onDispose,
            scope = this.scope,
            stateHolder = this.stateHolder,
            kind = 0,
        )
        else -> WatchedSeriesEffect(
            onDispose = this.onDispose,
            scope = this.scope,
            stateHolder = this.stateHolder,
            kind = 1,
        )
    }
}
