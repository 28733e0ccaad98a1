/*
 * Holds a failure message and an optional cause as a DatabaseOpener variant, and prints under the
 * name Error.
 */
package com.selvemex.tv.presentation.screens.player

import state.DatabaseOpener

data class ErrorState(val message: String, val exception: Throwable? = null) : DatabaseOpener() {
    override fun toString(): String = "Error(message=$message, exception=$exception)"
}
