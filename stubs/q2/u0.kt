/*
 * Stands in for androidx.compose.ui.platform.UriHandler under its shortened name: a(uri) is
 * openUri(uri).
 */
package q2

import androidx.compose.ui.platform.UriHandler

interface u0 : UriHandler {
    fun a(uri: String) = openUri(uri)
}
