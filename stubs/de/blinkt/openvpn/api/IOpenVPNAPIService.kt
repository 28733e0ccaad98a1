/*
 * Stands in for the OpenVPN for Android app's remote API (the AIDL interface de.blinkt.openvpn.api
 * .IOpenVPNAPIService), which is not served as a library: a plain interface with the calls the
 * code makes. Stub.asInterface returns the service only when the binder is a local one that
 * implements it; no OpenVPN app runs here, so binding never yields one.
 */
package de.blinkt.openvpn.api

import android.content.Intent
import android.os.IBinder
import android.os.IInterface

interface IOpenVPNAPIService : IInterface {
    fun prepare(packageName: String): Intent?
    fun prepareVPNService(): Intent?
    fun registerStatusCallback(callback: IOpenVPNStatusCallback)
    fun unregisterStatusCallback(callback: IOpenVPNStatusCallback)
    fun startVPN(inlineConfig: String)
    fun disconnect()

    object Stub {
        const val DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNAPIService"

        @JvmStatic
        fun asInterface(binder: IBinder?): IOpenVPNAPIService? =
            binder?.queryLocalInterface(DESCRIPTOR) as? IOpenVPNAPIService
    }
}
