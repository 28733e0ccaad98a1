/*
 * Stream helpers shared by the data layer. streamHeaders builds the HTTP request headers a stream
 * needs from the backend's origin, user agent and referer fields plus its custom headers, given
 * either as a JSON object or as "Name: value" lines.
 */
package app.stream

import app.vpn.VpnCredentials
import com.alsario.tvv3.domain.model.VpnServer
import org.json.JSONObject

object StreamHelpers {
    /**
     * The restart bodies of the stream screens' primary and secondary content in compiled form
     * (changed flags, then the composer). Their only caller (UiLambda kinds 2 and 3) is
     * constructed by nothing and the composables they restart exist nowhere, so no caller tells
     * what they show: they emit nothing.
     */
    @JvmStatic fun PrimaryContent(changed: Int, composer: androidx.compose.runtime.Composer) = Unit

    @JvmStatic fun SecondaryContent(changed: Int, composer: androidx.compose.runtime.Composer) = Unit

    fun streamHeaders(origin: String?, userAgent: String?, referer: String?, customHeaders: String?): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        origin?.trim()?.takeIf { it.isNotEmpty() }?.let { headers["Origin"] = it }
        userAgent?.trim()?.takeIf { it.isNotEmpty() }?.let { headers["User-Agent"] = it }
        referer?.trim()?.takeIf { it.isNotEmpty() }?.let { headers["Referer"] = it }
        val custom = customHeaders?.trim().orEmpty()
        if (custom.startsWith("{")) {
            runCatching {
                val json = JSONObject(custom)
                json.keys().forEach { name -> json.optString(name).takeIf { it.isNotEmpty() }?.let { headers[name] = it } }
            }
        } else {
            custom.lineSequence().forEach { line ->
                val name = line.substringBefore(':', "").trim()
                val value = line.substringAfter(':', "").trim()
                if (name.isNotEmpty() && value.isNotEmpty()) headers[name] = value
            }
        }
        return headers
    }

    /**
     * Credentials for [server]: a "manual" server takes the saved username and password, which the
     * user may edit; any other mode signs in with the session token, and falls back to the saved,
     * editable values while no token is held.
     */
    fun buildVpnCredentials(server: VpnServer, token: String?, savedUsername: String, savedPassword: String): VpnCredentials {
        if (!server.credentialMode.equals("manual", ignoreCase = true) && !token.isNullOrBlank()) {
            return VpnCredentials(token, null, false)
        }
        return VpnCredentials(savedUsername, savedPassword, true)
    }
}
