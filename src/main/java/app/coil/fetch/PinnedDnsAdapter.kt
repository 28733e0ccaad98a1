/*
 * OkHttp Dns that hands every lookup to the given resolver (PinnedDns.INSTANCE in the DI graph),
 * so the backend's DNS pin rules apply to all HTTP clients built from the base client.
 */
package app.coil.fetch

import okhttp3.Dns
import java.net.InetAddress

class PinnedDnsAdapter(private val delegate: Dns) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = delegate.lookup(hostname)
}
