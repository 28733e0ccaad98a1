package com.selvemex.tv.presentation.player

import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import android.util.Base64
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * DRM support for the players, holding the session's token and User-Agent sources that licence
 * requests carry. The live TV guide and ExoPlayerManager are handed one.
 */
class DrmHelper @Inject constructor(
    val tokenManager: TokenManager,
    val userAgentManager: DynamicUserAgentManager
) {
    /** The DRM system a stream names ("widevine", "playready", "clearkey"/"clear_key"), or null. */
    fun schemeOf(drmScheme: String?): UUID? = when (drmScheme?.trim()?.lowercase(Locale.US)?.replace("_", "")) {
        "widevine", "wv" -> C.WIDEVINE_UUID
        "playready", "pr" -> C.PLAYREADY_UUID
        "clearkey", "ck" -> C.CLEARKEY_UUID
        else -> null
    }

    /**
     * A licence-server configuration for the media item: the scheme (Widevine when the stream names
     * none) with its licence URL and the headers the licence requests carry, the session's
     * User-Agent among them unless the stream sets its own.
     */
    fun licenseConfiguration(drmScheme: String?, licenseUrl: String, headers: Map<String, String>?): MediaItem.DrmConfiguration {
        val requestHeaders = LinkedHashMap(headers.orEmpty())
        if (requestHeaders.keys.none { it.equals("User-Agent", ignoreCase = true) }) {
            userAgentManager.getUserAgent()?.let { requestHeaders["User-Agent"] = it }
        }
        return MediaItem.DrmConfiguration.Builder(schemeOf(drmScheme) ?: C.WIDEVINE_UUID)
            .setLicenseUri(licenseUrl)
            .setLicenseRequestHeaders(requestHeaders)
            .build()
    }

    /**
     * The ClearKey licence for streams that carry their keys: drmKeysExo when it is already a
     * ClearKey JSON licence, else drmKeys as "kid:key" hex pairs (separated by commas, spaces or
     * new lines) turned into one. Null when no pair can be read.
     */
    fun clearKeyLicense(drmKeysExo: String?, drmKeys: String?): ByteArray? {
        drmKeysExo?.trim()?.takeIf { it.startsWith("{") }?.let { return it.toByteArray() }
        val pairs = (drmKeys ?: drmKeysExo).orEmpty().split(',', ' ', '\n', ';')
            .mapNotNull { pair -> pair.trim().split(':').takeIf { it.size == 2 && it.all { part -> part.isHex() } } }
        if (pairs.isEmpty()) return null
        val keys = JSONArray()
        pairs.forEach { (kid, key) ->
            keys.put(JSONObject().put("kty", "oct").put("kid", kid.base64Url()).put("k", key.base64Url()))
        }
        return JSONObject().put("keys", keys).put("type", "temporary").toString().toByteArray()
    }

    /** A session manager that answers ClearKey licence requests from [license] without a server. */
    fun clearKeySessionManager(license: ByteArray): DrmSessionManager =
        DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(false)
            .build(LocalMediaDrmCallback(license))

    private fun String.isHex() = length % 2 == 0 && isNotEmpty() && all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }

    private fun String.base64Url(): String =
        Base64.encodeToString(chunked(2).map { it.toInt(16).toByte() }.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
