/*
 * A stream-screen action carrying a text the user entered.
 */
package app.stream2

data class TextAction(val text: String)
