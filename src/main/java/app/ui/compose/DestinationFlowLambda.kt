/*
 * Chooses which transition callback runs for a navigation change. Branch 0 reads the target
 * destination and returns an EnterTransition; any other branch reads the initial destination and
 * returns an ExitTransition. The default callback runs only when the navigator is not popping and
 * selectedFlow is false; otherwise the alternative runs. Both callbacks receive the same
 * transition scope, and their results are cast, so each must return the matching transition type.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

/**
 * Picks the enter (branch 0) or exit transition of a navigation change; the alternative
 * callback is used while popping or during a predictive back gesture.
 */
@Suppress("UNCHECKED_CAST")
class DestinationFlowLambda(
    private val stateHolder: ComposeNavigator,
    private val onAltSelected: (Any?) -> Any?,
    private val onDefaultSelected: (Any?) -> Any?,
    private val selectedFlow: MutableState<Boolean>,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val q = o as AnimatedContentTransitionScope<NavBackStackEntry>
        return if (branch == 0) {
            val hReference = q.targetState.destination as ComposeNavigator.Destination
            // Both conditions are read from state on each call, so a change to either takes effect
            // on the next transition.
            if (!stateHolder.isPop.value && !selectedFlow.value) {
                // walks the destination hierarchy without using its nodes
                for (u in hReference.hierarchy) {}
                onDefaultSelected.invoke(q) as EnterTransition
            } else {
                for (u in hReference.hierarchy) {}
                onAltSelected.invoke(q) as EnterTransition
            }
        } else {
            val hReference = q.initialState.destination as ComposeNavigator.Destination
            if (!stateHolder.isPop.value && !selectedFlow.value) {
                for (u in hReference.hierarchy) {}
                onDefaultSelected.invoke(q) as ExitTransition
            } else {
                for (u in hReference.hierarchy) {}
                onAltSelected.invoke(q) as ExitTransition
            }
        }
    }
}
