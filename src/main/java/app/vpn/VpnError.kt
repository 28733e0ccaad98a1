/*
 * Error state that carries a message; its text form is Error(msg=...).
 */
package app.vpn

/** VPN service error state */
data class Error(
        val message: String
) : UpdatePreferences {
override fun toString(): String = buildString {
append("Error(msg=")
append(message)
append(")")
}
}
