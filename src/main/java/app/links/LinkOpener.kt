/*
 * Opens a link only when it is an a3.m_2, lets the resolver rewrite its url first, and logs
 * instead of throwing if opening fails.
 */
package app.links

import ui.model.CatalogUiState

class LinkOpener(
    private val urlResolver: CatalogUiState?,
    private val urlOpener: q2.u0
) {
    fun openLink(link: a3.n_2) {
        val url = (link as? a3.m_2)?.a ?: return
        // A null or empty resolution falls back to the raw url.
        val resolved = urlResolver?.resolve(url)?.takeIf { it.isNotEmpty() } ?: url

        try {
            urlOpener.a(resolved)
        } catch (e: Throwable) {
            println("Could not open the provided url: $resolved // ${e.message}")
        }
    }
}
