/*
 * Rewrites media request URLs using the host-matched rules from UrlRewriter, then may attach a
 * bearer token from AuthHeaders. It returns a new DataSpec only when something changed. Rules run
 * in list order, and each rule receives the previous rule's output.
 */
package app.player2

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import app.account.AuthHeaders
import app.account.UrlRewriter
import java.net.URI
import java.util.Locale

class HeaderAuthResolver(
    private val includeAuth: Boolean
) : ResolvingDataSource.Resolver {

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val url = dataSpec.uri.toString()
        val rewriteRules = UrlRewriter.rules
        var resolvedUrl = url
        // Apply every rewrite rule whose host matches the URL's host or one of its parent domains
        if (rewriteRules.isNotEmpty() && url.isNotBlank()) {
            // A URL that java.net.URI cannot parse, or that has no host, is not rewritten.
            val host = runCatching { URI(url).host }.getOrNull()
            if (host != null) {
                val lowerHost = host.lowercase(Locale.ROOT)
                for (rule in rewriteRules) {
                    // Matching uses the original host in lowercase, so host "x.y.z" matches rule
                    // host "y.z" but "xy.z" does not; hosts produced by earlier rewrites are never
                    // re-matched.
                    if (lowerHost == rule.host || lowerHost.endsWith("." + rule.host)) {
                        resolvedUrl = rule.rewrite(resolvedUrl)
                    }
                }
            }
        }
        val resolvedSpec = if (resolvedUrl != url) {
            dataSpec.withUri(Uri.parse(resolvedUrl))
        } else {
            dataSpec
        }

        // Only add a bearer token to trusted URLs that carry no Authorization header yet
        val shouldAdd = !includeAuth &&
            !AuthHeaders.hasAuthorization(resolvedSpec.httpRequestHeaders) &&
            AuthHeaders.isTrustedUrl(resolvedUrl)
        if (!shouldAdd) return resolvedSpec
        // When no token is available the spec is returned with only the rewrite applied.
        val token = AuthHeaders.getToken() ?: return resolvedSpec
        return resolvedSpec.withAdditionalHeaders(
            mapOf("Authorization" to "Bearer $token")
        )
    }
}
