/*
 * Minimal log facade used on failure paths: log() notes a handled failure (optionally with a
 * message), report() notes one worth reporting. Both write to the Android log under "AlsaRio".
 */
package app.logging

import android.util.Log

object Logger {
    private const val TAG = "AlsaRio"

    fun log(message: String? = null) {
        Log.w(TAG, message ?: "handled failure")
    }

    fun report() {
        Log.e(TAG, "reported failure", Throwable())
    }
}
