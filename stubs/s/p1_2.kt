/*
 * Stands in for androidx.compose.animation.core.Transition.TransitionAnimationState under its
 * shortened name (see app.coil.fetch.FetchKey).
 */
package s

import app.coil.fetch.FetchKey

class p1_2 : FetchKey()
