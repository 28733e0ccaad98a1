/*
 * Stands in for a shortened library logger that LocalHelpers.appendAndLog calls as
 * O(target, tag, message). Its one caller shows only a tag and a message, so the message goes to
 * android.util.Log under that tag (a plain stand-in; the target carries nothing).
 */
package jc

import android.util.Log

object r_2 {
    @JvmStatic
    fun O(target: x4_2, tag: String, message: String) {
        Log.i(tag, message)
    }
}
