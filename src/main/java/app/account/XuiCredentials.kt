/*
 * Plain value holder for an Xui base URL, login and optional output.
 */
package app.account

data class XuiCredentials(
    val baseUrl: String,
    val username: String,
    val password: String,
    val output: String?,
)
