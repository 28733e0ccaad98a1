/*
 * Stands in for androidx.compose.animation.core.Transition.DeferredAnimation's data (the animation
 * state it created, key) under CleanupAction's name; internal to the library.
 */
package app.coil.fetch

class FetchState(@JvmField val key: FetchKey)
