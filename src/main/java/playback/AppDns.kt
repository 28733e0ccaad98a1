/*
 * The DNS resolver of the playback HTTP client (LocalDefaults' kind 16): the app's pinned DNS,
 * which resolves pinned host suffixes to their listed addresses and everything else through the
 * system resolver.
 */
package playback

import app.account.PinnedDns
import okhttp3.Dns

object AppDns {
    @JvmField
    val resolver: Dns = PinnedDns
}
