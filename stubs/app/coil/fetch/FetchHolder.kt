/*
 * Stands in for androidx.compose.animation.core.Transition.DeferredAnimation under CleanupAction's
 * name: state holds its data once it has animated (null before); s.m1_2 is this type.
 */
package app.coil.fetch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class FetchHolder {
    @JvmField val state: MutableState<FetchState?> = mutableStateOf(null)
}
