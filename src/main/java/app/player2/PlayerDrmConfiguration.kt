/*
 * Holds the player's DRM settings, mainly for Clear Key. toClearKeyJson returns either the
 * supplied Clear Key JSON or builds one from a hex KEYID:KEY pair. It gets that pair from
 * parseKeyPair and encodes each half with hexToBase64. isDrmConfigured uses the type and key
 * fields to decide whether Clear Key applies.
 */
package app.player2

import android.util.Base64
import java.util.Locale
import java.util.UUID

/**
 * DRM configuration for the player.
 */
data class PlayerDrmConfiguration(
    val drmType: String?,
    val licenseServerUrl: String?,
    val drmHeaders: Map<String, String>?,
    val drmKeysJson: String?,
    val drmKeysHex: String?
) {
    /** Clear Key JSON: the given keys JSON, or one built from hex KEYID:KEY. */
    fun toClearKeyJson(): String? {
        // The key JSON is passed through unchanged only when, after trimming, it starts with a
        // brace and contains "keys"; otherwise the hex path is tried.
        drmKeysJson?.trim()?.takeIf { it.startsWith("{") && it.contains("\"keys\"") }?.let { return it }
        val (keyIdHex, keyHex) = parseKeyPair() ?: return null
        val kid = hexToBase64(keyIdHex.replace("-", ""))
        val k = hexToBase64(keyHex)
        return """{"keys":[{"kty":"oct","k":"$k","kid":"$kid"}],"type":"temporary"}"""
    }

    fun isDrmConfigured(): Boolean {
        val type = normalizedDrmType()
        return when {
            type == "clearkey" -> true
            // When no type is given, any key material in either field counts as Clear Key.
            type.isNullOrBlank() -> !drmKeysJson.isNullOrBlank() || !drmKeysHex.isNullOrBlank()
            else -> false
        }
    }

    fun normalizedDrmType(): String? = drmType?.trim()?.lowercase(Locale.US)

    /** Parse KEYID:KEY from drmKeysHex or drmKeysJson (hex format). Returns (keyIdHex, keyHex). */
    internal fun parseKeyPair(): Pair<String, String>? {
        val raw = drmKeysHex?.trim()?.takeIf { it.contains(':') }
            ?: drmKeysJson?.trim()?.takeIf { !it.startsWith("{") && it.contains(':') }
            ?: return null
        // With limit = 2 only the first colon splits, so "aa:bb:cc" yields ("aa", "bb:cc").
        val parts = raw.split(":", limit = 2)
        if (parts.size != 2) return null
        val keyIdHex = parts[0].trim()
        val keyHex = parts[1].trim()
        if (keyIdHex.isBlank() || keyHex.isBlank()) return null
        return keyIdHex to keyHex
    }

    private fun hexToBase64(hex: String): String {
        // Each pair of hex digits becomes one byte, so "00ff" encodes to the unpadded URL-safe
        // "AP8"; a non-hex digit throws NumberFormatException.
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        return Base64.encodeToString(
            bytes,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    }

    companion object {
        val WIDEVINE_UUID: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
        val PLAYREADY_UUID: UUID = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95")

        /** The scheme a license URL without a DRM type is played with (as PlaybackSourceFactory maps it). */
        val defaultUuid: UUID get() = WIDEVINE_UUID
    }
}
