/*
 * Route arguments: encode makes a value safe as one route segment or query value (URI-encoded).
 */
package navigation

import android.net.Uri

object RouteArgs {
    @JvmStatic fun encode(value: String): String = Uri.encode(value)
}
