/*
 * Wraps a loaded result of any type as a DatabaseOpener variant, and prints under the name
 * Success.
 */
package com.selvemex.tv.presentation.screens.player

import state.DatabaseOpener

data class SuccessState(val data: Any?) : DatabaseOpener() {
    override fun toString(): String = "Success(data=$data)"
}
