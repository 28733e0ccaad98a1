/*
 * The catalog rows' state helper their compiled callbacks call under the CatalogRowComposables
 * facade (a multi-file facade, so the rows' composables may share it): stateIntValue reads the
 * int a state holds.
 */
@file:JvmName("CatalogRowComposables")
@file:JvmMultifileClass

package app.home

import androidx.compose.runtime.MutableState

fun stateIntValue(state: MutableState<*>): Int = state.value as Int
