/*
 * Error log of the network layer: notes a failure under the caller's tag in the Android log.
 */
package app.account

import android.util.Log

object NexusLog {
    fun e(tag: String) {
        Log.e(tag, "failure")
    }
}
