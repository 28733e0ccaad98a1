/*
 * Stands in for code the shrinker lifted out of the program's callbacks into one shared helper
 * (package stateflags): readFlag reads a Boolean state's value.
 */
package stateflags

import androidx.compose.runtime.State

fun readFlag(state: State<*>): Boolean = state.value as Boolean
