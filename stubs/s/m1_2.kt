/*
 * Stands in for androidx.compose.animation.core.Transition.DeferredAnimation under its shortened
 * name (see app.coil.fetch.FetchHolder).
 */
package s

import app.coil.fetch.FetchHolder

class m1_2 : FetchHolder()
