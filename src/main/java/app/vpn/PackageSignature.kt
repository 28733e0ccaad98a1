/*
 * The connection VpnServiceManager binds the OpenVPN service with: a connected binder is published
 * as the service in connectionFlow, which connect waits on; a lost service is cleared (the binding
 * stays and reconnects), and its callback registration with it, so it is registered again.
 */
package app.vpn

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import de.blinkt.openvpn.api.IOpenVPNAPIService

class PackageSignature(private val manager: VpnServiceManager) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        manager.connectionFlow.value = IOpenVPNAPIService.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        manager.connectionFlow.value = null
        manager.callbackRegistered = false
    }
}
