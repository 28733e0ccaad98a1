/*
 * Helpers the catalog rows' compiled callbacks call: stateIntValue reads an int held in a state.
 */
package app.home

import androidx.compose.runtime.MutableState

object CatalogRowComposables {
    @JvmStatic
    fun stateIntValue(state: MutableState<*>): Int = state.value as Int
}
