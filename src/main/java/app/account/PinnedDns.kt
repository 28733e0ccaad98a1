/*
 * Resolves hostnames for the HTTP client, returning the addresses of the first matching pin rule
 * and falling back to system DNS when none matches; pinRules can be replaced at any time.
 */
package app.account

import com.alsario.tvv3.alsario.DnsPinRuleDto
import okhttp3.Dns
import java.net.InetAddress

object PinnedDns : Dns {
    /** Current pinning rules, consulted on every lookup. */
    @Volatile var pinRules: List<DnsPinRuleDto> = emptyList()

    override fun lookup(hostname: String): List<InetAddress> {
        val host = hostname.lowercase()
        // Rules that are disabled, have a blank suffix or have no addresses are skipped;
        // cdn.foo.com matches suffix foo.com, but barfoo.com does not.
        val rule = pinRules.firstOrNull { rule ->
            val suffix = rule.hostSuffix?.trim()?.trimEnd('.')?.lowercase() ?: ""
            rule.enabled && suffix.isNotEmpty() &&
                rule.addresses?.isNotEmpty() == true &&
                (host == suffix || host.endsWith(".$suffix"))
        } ?: return Dns.SYSTEM.lookup(hostname)

        // Each pinned entry goes through InetAddress.getAllByName, so IP literals resolve
        // directly.
        return rule.addresses.orEmpty().flatMap { InetAddress.getAllByName(it).toList() }
    }
}
