package com.selvemex.tv.core.network

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selvemex.tv.BuildConfig
import java.net.URI
import kotlinx.coroutines.flow.first
import timber.log.Timber

class BackendConfig(private val context: Context) {

    private val Context.backendDataStore: DataStore<Preferences> by preferencesDataStore(name = "backend_config")

    suspend fun getBaseUrl(): String {
        // first() reads the current stored values once, so later edits are seen only on the next
        // call.
        val prefs = context.backendDataStore.data.first()
        val storedIp = prefs[BACKEND_IP_KEY]
        val storedPort = prefs[BACKEND_PORT_KEY]

        if (storedIp.isNullOrBlank()) {
            return BuildConfig.API_BASE_URL
        }

        val resolvedUrl = try {
            val trimmedIp = storedIp.trim()
            val scheme: String
            val host: String
            val port: Int?
            val path: String

            if (trimmedIp.isBlank()) {
                return BuildConfig.API_BASE_URL
            }

            val hasScheme = trimmedIp.startsWith("http://", ignoreCase = true) ||
                trimmedIp.startsWith("https://", ignoreCase = true)
            val normalizedInput = if (hasScheme) {
                trimmedIp
            } else {
                val defaultScheme = try {
                    java.net.URI(BuildConfig.API_BASE_URL).scheme ?: "http"
                } catch (_: Exception) {
                    "http"
                }
                "$defaultScheme://$trimmedIp"
            }

            val parsed = java.net.URI(normalizedInput)
            if (hasScheme && parsed.host == null) {
                // An explicit URL without a host cannot be used
                BuildConfig.API_BASE_URL
            } else {
                scheme = parsed.scheme ?: "http"
                // When URI finds no host, the raw text before the first slash is used as the host.
                host = parsed.host ?: trimmedIp.substringBefore('/')

                // A stored numeric port overrides one in the URL; URI reports -1 when no port is
                // given, which becomes null so no port segment is written.
                val portFromPref = storedPort?.trim()?.takeIf { it.isNotBlank() }?.toIntOrNull()
                port = portFromPref ?: parsed.port.takeIf { it != -1 }

                val parsedPath = parsed.path.orEmpty()
                path = normalizeApiPath(parsedPath)

                buildBaseUrl(scheme, host, port, path)
            }
        } catch (e: Exception) {
            Timber.w(e, "Invalid backend format, falling back to BuildConfig.API_BASE_URL")
            BuildConfig.API_BASE_URL
        }

        // A backend on the placeholder host keeps the default base URL
        val isPlaceholderHost = try {
            // A host of selvemex.invalid, in any letter case, maps back to the default URL.
            URI(resolvedUrl).host.equals("selvemex.invalid", ignoreCase = true)
        } catch (_: Exception) {
            // A URL that fails to parse is treated as not on the placeholder host, so it is
            // returned as resolved.
            false
        }
        return if (isPlaceholderHost) BuildConfig.API_BASE_URL else resolvedUrl
    }

    fun buildBaseUrl(scheme: String, host: String, port: Int?, path: String): String {
        val portSegment = port?.let { ":$it" }.orEmpty()
        return "$scheme://$host$portSegment$path"
    }

    fun normalizeApiPath(path: String?): String {
        val trimmedPath = path.orEmpty().trim()

        if (trimmedPath.isEmpty() || trimmedPath == "/") {
            return "/api/"
        }
        val withoutTrailingSlash = trimmedPath.trimEnd('/')
        // For example, "/v1" becomes "/v1/api/", "/v1/api//" becomes "/v1/api/", and an empty or
        // "/" path becomes "/api/".
        return if (withoutTrailingSlash.endsWith("/api")) "$withoutTrailingSlash/" else "$withoutTrailingSlash/api/"
    }

    companion object {
        val BACKEND_IP_KEY = stringPreferencesKey("backend_ip")
        val BACKEND_PORT_KEY = stringPreferencesKey("backend_port")
    }
}
