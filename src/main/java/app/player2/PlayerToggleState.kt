/*
 * The player overlay's toggle write, under the PlayerComposablesKt facade its compiled callers
 * name (a multi-file facade: the player's composables in that facade share it).
 */
@file:JvmName("PlayerComposablesKt")
@file:JvmMultifileClass

package app.player2

import androidx.compose.runtime.MutableState

fun setToggleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
