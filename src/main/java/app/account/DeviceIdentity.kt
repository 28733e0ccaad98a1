/*
 * Derives three per-install identifiers and keeps them in private SharedPreferences: a hashed
 * device id, a random four-digit pin and a MAC-shaped link code. Each getter returns the stored
 * value when present; otherwise it computes the value, saves it with apply() and returns it. The
 * device id and the link code are hashed from a fingerprint of ANDROID_ID, Build fields and the
 * package name. The getters need no particular call order.
 */
package app.account

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.security.SecureRandom

class DeviceIdentity(val context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("alsario_device_identity", Context.MODE_PRIVATE)

    /**
     * The SHA-256 digest gives 64 hex characters, and take(40) keeps the first 40, so the id is
     * "device_" plus 40 lowercase hex characters, 47 characters in all.
     */
    fun getDeviceId(): String {
        val cached = prefs.getString(KEY_DEVICE_ID, null)
        if (!cached.isNullOrBlank()) return cached

        val source = "$ID_NAMESPACE|${buildDeviceFingerprint()}"
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(source.toByteArray())
            .joinToString(separator = "") { "%02x".format(it) }
            .take(40)

        val id = "device_$digest"
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    /** The model name as the link screens show it (the same as [getDeviceModelName]). */
    fun deviceModelName(): String = getDeviceModelName()

    fun getLinkPin(): String {
        val cached = prefs.getString(KEY_LINK_PIN, null)
        if (!cached.isNullOrBlank()) return cached
        // nextInt(10_000) yields 0..9999, and padding keeps four digits, e.g. 42 becomes "0042".
        val pin = SecureRandom().nextInt(10_000).toString().padStart(4, '0')
        prefs.edit().putString(KEY_LINK_PIN, pin).apply()
        return pin
    }

    fun getLinkCode(): String {
        val cached = prefs.getString(KEY_LINK_CODE, null)
        // A cached value is reused only if it is six uppercase hex pairs joined by colons;
        // anything else is regenerated and overwritten.
        if (cached != null && pseudoMacPattern.matches(cached)) return cached

        val persistentUuid = prefs.getString(KEY_PERSISTENT_UUID, null)
        // When a persistent UUID is stored, it is appended to the v1 source, which reads
        // ANDROID_ID directly without the blank check in getAndroidId; otherwise the fingerprint
        // alone is hashed.
        val source = if (!persistentUuid.isNullOrBlank()) {
            "alsario_pseudo_mac_v1|${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_android_id"}|${Build.FINGERPRINT ?: "unknown"}|${Build.BOARD ?: "unknown"}|${Build.BRAND ?: "unknown"}|${Build.DEVICE ?: "unknown"}|${Build.MODEL ?: "unknown"}|${Build.MANUFACTURER ?: "unknown"}|${context.packageName}|$persistentUuid"
        } else {
            "alsario_pseudo_mac_v2|${buildDeviceFingerprint()}"
        }

        val hash = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
        // Only the first 6 of the 32 hash bytes are kept, one for each pair in the address.
        val bytes = hash.copyOf(6)
        // Locally administered, unicast address
        bytes[0] = ((bytes[0].toInt() and 0xFE) or 0x02).toByte()
        // E.g. a first byte of 0x5D becomes (0x5D and 0xFE) or 0x02 = 0x5E; negative bytes still
        // print as two uppercase hex digits.
        val linkCode = bytes.joinToString(":") { "%02X".format(it) }
        prefs.edit().putString(KEY_LINK_CODE, linkCode).apply()
        return linkCode
    }

    /**
     * Fields are joined with "|", and a null Build value becomes "unknown", so the string is the
     * same on every call on the same install and build.
     */
    fun buildDeviceFingerprint(): String {
        return "${getAndroidId()}|${Build.FINGERPRINT ?: "unknown"}|${Build.BOARD ?: "unknown"}|${Build.BRAND ?: "unknown"}|${Build.DEVICE ?: "unknown"}|${Build.MODEL ?: "unknown"}|${Build.MANUFACTURER ?: "unknown"}|${context.packageName}"
    }

    private fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotBlank() }
            ?: "unknown_android_id"
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_LINK_PIN = "link_pin"
        private const val KEY_LINK_CODE = "link_code"
        private const val KEY_PERSISTENT_UUID = "persistent_uuid"
        private const val ID_NAMESPACE = "alsario_device_id_v2"
        private val pseudoMacPattern = Regex("^[0-9A-F]{2}(:[0-9A-F]{2}){5}$")

        private val invalidHardwareAddresses = setOf(
            "00:00:00:00:00:00",
            "02:00:00:00:00:00",
            "FF:FF:FF:FF:FF:FF"
        )

        @JvmStatic
        fun getDeviceModelName(): String {
            // A manufacturer or model that is null, blank or literally "unknown" is dropped; if
            // both are dropped, the joined string is blank and "Android TV" is returned.
            return listOfNotNull(
                Build.MANUFACTURER?.takeIf { it.isNotBlank() && it != "unknown" },
                Build.MODEL?.takeIf { it.isNotBlank() && it != "unknown" }
            ).joinToString(" ").ifBlank { "Android TV" }
        }
    }
}
