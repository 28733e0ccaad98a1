/*
 * Stands in for androidx.compose.animation.core.Transition.TransitionAnimationState (an animation
 * state a transition holds; internal to the library) under CleanupAction's name; s.p1_2 is this type.
 */
package app.coil.fetch

open class FetchKey
