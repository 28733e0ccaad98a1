/*
 * Notes a failed call to the VPN service (unregistering the status callback, disconnecting) that
 * the caller handles by going on; it writes to the Android log under "AlsaRio".
 */
package app.log

import android.util.Log

object ErrorLog {
    fun logVpnError() {
        Log.w("AlsaRio", "VPN service call failed")
    }
}
