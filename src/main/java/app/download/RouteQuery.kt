/*
 * Builds the navigation strings of the routes NavHostLambda registers: path segments and query
 * values are URI-encoded, and a query value that is null is left out, so the route's default
 * applies.
 */
package app.download

import android.net.Uri

internal class RouteQuery(base: String) {
    private val text = StringBuilder(base)
    private var first = true

    fun add(name: String, value: Any?): RouteQuery {
        if (value == null) return this
        text.append(if (first) '?' else '&').append(name).append('=').append(Uri.encode(value.toString()))
        first = false
        return this
    }

    override fun toString(): String = text.toString()

    companion object {
        fun segment(value: String): String = Uri.encode(value)
    }
}
