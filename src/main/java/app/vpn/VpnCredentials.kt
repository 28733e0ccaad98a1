/*
 * Holds an optional username and password for VPN login and whether the user may edit them.
 */
package app.vpn

/** VPN credentials data model for username/password authentication */
data class VpnCredentials(
        val username: String? = null,
        val password: String? = null,
        val editable: Boolean = false
) {
/**
 * Builds the same shape as the default data class text, field by field.
 */
override fun toString(): String = buildString {
append("VpnCredentials(username=")
append(username)
append(", password=")
append(password)
append(", editable=")
append(editable)
append(")")
}
}
