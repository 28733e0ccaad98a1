/*
 * Holds an HTTP status and an optional body text, where -1 means no response.
 */
package app.net

data class HttpResult(val status: Int, val body: String?)
