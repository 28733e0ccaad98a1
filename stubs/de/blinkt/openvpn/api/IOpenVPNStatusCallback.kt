/*
 * Stands in for the OpenVPN for Android app's status callback (the AIDL interface
 * de.blinkt.openvpn.api.IOpenVPNStatusCallback), which is not served as a library: newStatus
 * carries the profile uuid, the OpenVPN state name, its message and the connection level. Stub is
 * the local binder a callback object extends.
 */
package de.blinkt.openvpn.api

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface IOpenVPNStatusCallback : IInterface {
    fun newStatus(uuid: String?, state: String?, message: String?, level: String?)

    abstract class Stub : Binder(), IOpenVPNStatusCallback {
        override fun asBinder(): IBinder = this
    }
}
