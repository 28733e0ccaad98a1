/*
 * Gathers emulator indicators from Build fields, system properties, telephony, EGL, display
 * density and battery state, and joins them into one underscore-separated string that is empty
 * when nothing matched. getDeviceId turns that string, together with build fields, a stored random
 * UUID, a display/ABI/memory spec, the install time and the package name, into a SHA-256-based ID.
 * The ID is kept in the "device_session_cache" preferences, so only the first call on an install
 * does the hashing. Lookup order is the stored session ID, then the last login ID, then a new ID,
 * which is written to both keys.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.telephony.TelephonyManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import timber.log.Timber

/**
 * Emulator detector for Android applications
 * Detects both Android Studio emulators and inbuilt game emulators (BlueStacks, Gameloop, etc.)
 */
class EmulatorDetector(val appContext: Context) {

    /**
     * Opened on first access. It holds the keys session_device_id, last_login_device_id and
     * persistent_device_uuid, which getDeviceId reads and writes.
     */
    val prefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("device_session_cache", Context.MODE_PRIVATE)
    }

    /**
     * Emulator detection using multiple techniques
     * Returns underscore-separated indicators if emulator detected, empty string if real device
     */
    fun detectEmulator(): String {
        // Every detector appends to this one list, so tokens in the result appear in the order the
        // detectors are called below.
        val emulatorIndicators = mutableListOf<String>()

        // If a detector throws, the ones after it are skipped, but tokens already added are kept
        // and "emulator_detection_error" is added, so a failure still gives a non-empty result.
        try {
            // Primary detection methods
            detectAndroidStudioEmulator(emulatorIndicators)
            detectGenymotion(emulatorIndicators)
            detectPopularEmulators(emulatorIndicators)

            // Build.PROP based detection
            detectBuildProperties(emulatorIndicators)

            // Hardware and system detection
            detectHardwareInconsistencies(emulatorIndicators)
        } catch (e: Exception) {
            Timber.w(e, "Error detecting emulator")
            emulatorIndicators.add("emulator_detection_error")
        }

        // Example: tokens genymotion_detected and hypervisor_detected become
        // "genymotion_detected_hypervisor_detected". The tokens themselves contain underscores, so
        // splitting the result on "_" does not give the tokens back.
        val result = emulatorIndicators.joinToString("_")

        // Log the result for debugging
        if (result.isNotEmpty()) {
            Timber.w("🚨 EMULATOR DETECTED: $result")
        }

        // An empty string means no indicator matched; getDeviceId hashes this value either way.
        return result
    }

    /**
     * Detect Android Studio emulator patterns
     */
    private fun detectAndroidStudioEmulator(indicators: MutableList<String>) {
        // Check for common Android Studio emulator build properties
        when {
            // A when stops at its first true branch, so at most one android_studio_emulator token
            // is added. These checks are case-sensitive, so "Generic" would not match "generic".
            Build.FINGERPRINT.contains("generic", ignoreCase = false) -> indicators.add("android_studio_emulator")
            Build.FINGERPRINT.contains("unknown", ignoreCase = false) -> indicators.add("android_studio_emulator")
            Build.FINGERPRINT.contains("emulator", ignoreCase = false) -> indicators.add("android_studio_emulator")
            Build.FINGERPRINT.contains("sdk_gphone", ignoreCase = false) -> indicators.add("android_studio_emulator")
        }
    }

    /**
     * Detect Genymotion emulator
     */
    private fun detectGenymotion(indicators: MutableList<String>) {
        // Same first-match rule as above, giving at most one genymotion_detected. Only PRODUCT is
        // tested for vbox86p.
        when {
            Build.MANUFACTURER.contains("Genymotion", ignoreCase = true) -> indicators.add("genymotion_detected")
            Build.BRAND.contains("Genymotion", ignoreCase = true) -> indicators.add("genymotion_detected")
            Build.MODEL.contains("Genymotion", ignoreCase = true) -> indicators.add("genymotion_detected")
            Build.PRODUCT.contains("vbox86p", ignoreCase = true) -> indicators.add("genymotion_detected")
        }
    }

    /**
     * Detect popular game emulators
     */
    private fun detectPopularEmulators(indicators: MutableList<String>) {
        // BlueStacks detection
        if (Build.MANUFACTURER.equals("BlueStacks", ignoreCase = true) ||
            Build.MODEL.contains("BlueStacks", ignoreCase = true) ||
            Build.BRAND.startsWith("BlueStacks", ignoreCase = true) ||
            Build.HARDWARE.contains("bluestacks", ignoreCase = true)) {
            // Instance details are gathered only after a BlueStacks match.
            indicators.add("bluestacks_detected")

            // Additional BlueStacks instance detection
            val instanceInfo = getBlueStacksInstance()
            if (instanceInfo.isNotEmpty()) {
                // Example: an instance string "user_build_display_1080x1920_240" gives the token
                // "bluestacks_instance_user_build_display_1080x1920_240".
                indicators.add("bluestacks_instance_$instanceInfo")
            }
        }

        // Nox Player detection
        if (Build.MODEL.contains("Nox", ignoreCase = true) ||
            Build.MANUFACTURER.contains("Nox", ignoreCase = true) ||
            Build.BRAND.contains("Nox", ignoreCase = true) ||
            Build.PRODUCT.contains("nox", ignoreCase = true)) {
            // Each emulator family below is tested on its own, so a build whose fields match
            // several families gets several tokens.
            indicators.add("nox_player_detected")
        }

        // LDPlayer detection
        if (Build.MODEL.contains("LDPlayer", ignoreCase = true) ||
            Build.MANUFACTURER.contains("LDPlayer", ignoreCase = true) ||
            Build.BRAND.contains("LDPlayer", ignoreCase = true)) {
            indicators.add("ldplayer_detected")
        }

        // MEmu detection
        if (Build.MODEL.contains("MEmu", ignoreCase = true) ||
            Build.MANUFACTURER.contains("MEmu", ignoreCase = true) ||
            Build.BRAND.contains("MEmu", ignoreCase = true)) {
            indicators.add("memu_detected")
        }

        // Gameloop detection
        if (Build.MODEL.contains("Gameloop", ignoreCase = true) ||
            Build.MANUFACTURER.contains("Gameloop", ignoreCase = true) ||
            Build.BRAND.contains("Gameloop", ignoreCase = true)) {
            indicators.add("gameloop_detected")
        }
    }

    /**
     * Detect emulators based on Build properties
     */
    private fun detectBuildProperties(indicators: MutableList<String>) {
        // Hardware-based detection
        if (Build.HARDWARE.contains("qemu", ignoreCase = true) ||
            Build.HARDWARE.contains("kvm", ignoreCase = true)) {
            // Case-insensitive substring match on HARDWARE, so any value containing qemu or kvm
            // counts.
            indicators.add("hypervisor_detected")
        }

        // Build tags detection
        when {
            // The ?. call compared with == true treats a null field as no match. Only the first
            // matching branch adds development_build.
            Build.TAGS?.contains("test-keys", ignoreCase = false) == true -> indicators.add("development_build")
            Build.TYPE?.contains("eng", ignoreCase = false) == true -> indicators.add("development_build")
            // USER must equal "android-build" exactly, ignoring case, whereas the lines above test
            // substrings case-sensitively.
            Build.USER?.equals("android-build", ignoreCase = true) == true -> indicators.add("development_build")
        }
    }

    /**
     * Detect hardware inconsistencies
     */
    private fun detectHardwareInconsistencies(indicators: MutableList<String>) {
        // Check the network operator reported by the telephony service
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Null when the telephony service is absent. The same manager is reused by the telephony
        // check further down.
        val networkOperatorName = telephonyManager?.networkOperatorName
        // && binds tighter than ||, so an operator name containing "Android" is flagged on its
        // own, while "T-Mobile" is flagged only when MODEL also contains "sdk".
        if (networkOperatorName != null && networkOperatorName.contains("Android", ignoreCase = true) ||
            networkOperatorName != null && networkOperatorName.contains("T-Mobile", ignoreCase = true) &&
            Build.MODEL.contains("sdk", ignoreCase = true)) {
            indicators.add("emulator_network_operator")
        }

        // Check CPU information
        val supportedAbis = Build.SUPPORTED_ABIS
        // Every ABI must contain x86 (x86 or x86_64). The isNotEmpty guard matters because all on
        // an empty array returns true.
        if (supportedAbis.isNotEmpty() && supportedAbis.all { it.contains("x86", ignoreCase = true) }) {
            indicators.add("x86_emulation_detected")
        }

        // Check for suspicious system properties
        val propertyIndicators = checkSystemProperties()
        // Tokens such as qemu_prop_ro_hardware come from the getprop-based check in the companion
        // object.
        if (propertyIndicators.isNotEmpty()) {
            indicators.addAll(propertyIndicators)
        }

        // Check hardware acceleration
        try {
            // Any reflection or invocation failure, or a missing native EGL library (a LinkageError),
            // is counted the same as a null display.
            val eglGetDisplayMethod: Method = EGL10::class.java.getMethod("eglGetDisplay", Any::class.java)
            // Calls eglGetDisplay reflectively on the EGL instance. The as? cast yields null when
            // the result is not an EGLDisplay, which is then flagged.
            val display: EGLDisplay? = eglGetDisplayMethod.invoke(EGLContext.getEGL(), EGL10.EGL_DEFAULT_DISPLAY) as? EGLDisplay
            if (display == null) {
                indicators.add("no_hardware_acceleration")
            }
        } catch (e: Throwable) {
            indicators.add("no_hardware_acceleration")
        }

        // Check screen density
        val metrics = appContext.resources.displayMetrics
        val screenDensity = metrics.densityDpi
        // Densities from 120 to 640 inclusive pass. Example: 160 passes, while 100 adds
        // "suspicious_screen_density_100".
        if (screenDensity < 120 || screenDensity > 640) {
            indicators.add("suspicious_screen_density_$screenDensity")
        }

        // Check battery presence via the sticky battery broadcast
        try {
            // With a null receiver, registerReceiver registers nothing and returns the current
            // sticky battery intent, or null if there is none.
            val batteryIntent = appContext.registerReceiver(null, android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED))
            // A missing intent or missing level extra both fall back to -1, which counts as no
            // battery.
            val level = batteryIntent?.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val hasBattery = level >= 0
            if (!hasBattery) {
                indicators.add("no_battery_detected")
            }
        } catch (e: Exception) {
            indicators.add("no_battery_detected")
        }

        // Check telephony features using system service
        try {
            // All three must hold: the service exists, the telephony feature is declared, and the
            // phone type is not PHONE_TYPE_NONE. Short-circuiting skips phoneType when the manager
            // is null.
            val hasTelephony = telephonyManager != null &&
                    appContext.packageManager?.hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY) == true &&
                    telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
            if (!hasTelephony) {
                indicators.add("no_telephony_services")
            }
        } catch (e: Exception) {
            indicators.add("no_telephony_services")
        }
    }

    /**
     * Get BlueStacks instance identifier using build properties and display metrics
     */
    fun getBlueStacksInstance(): String {
        // Combines build tags, type, user, host and display size into one string. Any exception
        // returns "unknown_instance" instead.
        return try {
            val deviceInfo = mutableListOf<String>()

            val tags = Build.TAGS ?: ""
            val type = Build.TYPE ?: ""
            val user = Build.USER ?: ""
            val host = Build.HOST ?: ""

            if (tags.contains("test-keys")) {
                deviceInfo.add("test_keys")
            }
            // contains also matches "userdebug", so both user and userdebug builds add user_build.
            if (type.contains("user")) {
                deviceInfo.add("user_build")
            }
            when {
                // These single-branch when blocks act like ifs. Empty values, including nulls
                // mapped to "" above, add nothing.
                user.isNotEmpty() -> deviceInfo.add("user_$user")
            }
            when {
                host.isNotEmpty() -> deviceInfo.add("host_$host")
            }

            // Add display characteristics
            val displayMetrics = appContext.resources.displayMetrics
            // Width x height followed by density dpi, for example "1080x1920_240".
            val screenSpec = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}_${displayMetrics.densityDpi}"
            deviceInfo.add("display_$screenSpec")

            // Example: TAGS "release-keys", TYPE "user", USER "builder", HOST "h1" and a 1080x1920
            // display at 240 dpi give "user_build_user_builder_host_h1_display_1080x1920_240".
            deviceInfo.joinToString("_")
        } catch (e: Exception) {
            Timber.w(e, "Error getting BlueStacks instance info")
            "unknown_instance"
        }
    }

    /**
     * Device-specific session ID generation with persistence
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getDeviceId(): String {
        // First check for persistent session device ID
        var sessionDeviceId: String? = prefs.getString("session_device_id", null)
        // A stored ID is returned as-is, so later changes to build fields or emulator indicators
        // do not change the ID until the preferences are cleared.
        if (!sessionDeviceId.isNullOrEmpty()) {
            Timber.d("Using persistent session device ID: ${sessionDeviceId.take(20)}...")
            return sessionDeviceId
        }

        // Check if we have a current login device ID to reuse
        val lastLoginDeviceId = prefs.getString("last_login_device_id", null)
        // Copies the last login ID into the session slot so the next call returns from the first
        // check.
        if (!lastLoginDeviceId.isNullOrEmpty()) {
            // Store this device ID as the session ID and return it
            prefs.edit().putString("session_device_id", lastLoginDeviceId).apply()
            Timber.d("Reusing last login device ID for session: ${lastLoginDeviceId.take(20)}...")
            return lastLoginDeviceId
        }

        // Get or create a persistent UUID
        var persistentUuid = prefs.getString("persistent_device_uuid", null)
        if (persistentUuid.isNullOrEmpty()) {
            // A random UUID with its dashes removed is 32 hex characters. It is stored so the
            // fingerprint below stays the same for this install even though the UUID is random.
            persistentUuid = UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString("persistent_device_uuid", persistentUuid).apply()
            Timber.d("Generated new persistent UUID")
        } else {
            Timber.d("Using existing persistent UUID")
        }

        // Core build fingerprint - most unique for device
        val buildFingerprint = Build.FINGERPRINT ?: "unknown"

        try {
            // Create a device "fingerprint" using multiple hardware characteristics
            val deviceFingerprint = StringBuilder()
            deviceFingerprint.append(buildFingerprint)

            // Additional build properties
            deviceFingerprint.append("_${Build.ID ?: "unknown"}")
            // Each Build field is appended after an underscore, and a null is written as
            // "unknown".
            deviceFingerprint.append("_${Build.BOARD ?: "unknown"}")
            deviceFingerprint.append("_${Build.BRAND ?: "unknown"}")
            deviceFingerprint.append("_${Build.DEVICE ?: "unknown"}")
            deviceFingerprint.append("_${Build.MODEL ?: "unknown"}")
            deviceFingerprint.append("_${Build.MANUFACTURER ?: "unknown"}")

            // Include the persistent UUID
            deviceFingerprint.append("_$persistentUuid")

            // Device-specific hardware characteristics
            val deviceSpec = getDeviceSpec()
            // Adds display density and size, ABI lists and total memory; this becomes
            // "unknown_device_spec" if collecting them fails.
            deviceFingerprint.append("_$deviceSpec")

            // Emulator detection for security and analytics
            val emulatorInfo = detectEmulator()
            // With no emulator indicators this adds just "_", so the next segment follows two
            // underscores.
            deviceFingerprint.append("_$emulatorInfo")

            // App installation timestamp to help with uniqueness
            val installTime: Long = try {
                // firstInstallTime is set when the package is first installed. A lookup failure
                // appends 0 and generation continues.
                val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                packageInfo.firstInstallTime
            } catch (e: Exception) {
                Timber.w(e, "Could not get app installation time")
                0L
            }
            deviceFingerprint.append("_$installTime")

            // Include package name for app-specific uniqueness
            deviceFingerprint.append("_${appContext.packageName}")

            // Hash the fingerprint with SHA-256
            val digest = MessageDigest.getInstance("SHA-256")
            // SHA-256 always gives 32 bytes, whatever the length of the fingerprint text.
            val hashBytes =
                digest.digest(deviceFingerprint.toString().toByteArray(StandardCharsets.UTF_8))

            // Convert to hex string with device prefix and take first 40 characters
            val hashBuilder = StringBuilder()
            for (b in hashBytes) {
                // Masking with 0xff turns a signed byte into 0..255. Example: byte -1 becomes
                // "ff", and byte 10 becomes "a", which is padded to "0a", so each byte adds
                // exactly two characters.
                val hex: String = Integer.toHexString(0xff and b.toInt())
                if (hex.length == 1) {
                    hashBuilder.append('0')
                }
                hashBuilder.append(hex)
            }

            // Of the 64 hex characters, the first 40 are kept, giving a 47-character ID that
            // starts with "device_".
            sessionDeviceId = "device_" + hashBuilder.toString().take(40)

            // Logs whether the emulator string was non-empty, not the indicators themselves.
            Timber.d("🔐 Generated device ID: ${sessionDeviceId.take(20)}... (Emulator: ${emulatorInfo.isNotEmpty()})")

        } catch (e: Exception) {
            // Reached when building or hashing the main fingerprint throws. The fallback uses only
            // the UUID, the first 80 characters of the build fingerprint and the package name.
            Timber.e(e, "Error generating device ID, using secure fallback")

            // Fallback: hash the UUID, fingerprint and package name
            val fallbackData = "${persistentUuid}_${buildFingerprint.take(80)}_${appContext.packageName}_secure_fallback"
            // An exception from this digest is not caught here and leaves getDeviceId, as the
            // @Throws declaration allows.
            val fallbackDigest = MessageDigest.getInstance("SHA-256")
            val fallbackHashBytes = fallbackDigest.digest(fallbackData.toByteArray(StandardCharsets.UTF_8))

            // Convert fallback hash to hex
            val fallbackHashBuilder = java.lang.StringBuilder()
            for (fallbackByte in fallbackHashBytes) {
                val fallbackHex: String = Integer.toHexString(0xff and fallbackByte.toInt())
                if (fallbackHex.length == 1) {
                    fallbackHashBuilder.append('0')
                }
                fallbackHashBuilder.append(fallbackHex)
            }

            // Uses the first 32 of 64 hex characters, so fallback IDs are 55 characters long and
            // stay distinguishable by their prefix.
            sessionDeviceId = "device_secure_fallback_" + fallbackHashBuilder.toString().take(32)
        }

        // Store as session device ID and also update last login ID
        prefs.edit()
            .putString("session_device_id", sessionDeviceId)
            .putString("last_login_device_id", sessionDeviceId)
            .apply()

        Timber.d("Generated new session device ID: ${sessionDeviceId.take(20)}...")

        // Both preference keys now hold this value, so every later call returns it from the first
        // check.
        return sessionDeviceId
    }

    /**
     * Generate a device-specific identifier from display, ABI and memory characteristics
     */
    fun getDeviceSpec(): String {
        // Example format: "2.0_1080x1920_arm64-v8a,armeabi-v7a_armeabi-v7a_arm64-v8a_" followed by
        // total memory in bytes. Any exception gives "unknown_device_spec".
        return try {
            var deviceSpec =
                java.lang.StringBuilder()

            // Hardware specifications that are device-specific
            val displayMetrics = appContext.resources.displayMetrics
            deviceSpec.append("${displayMetrics.density}_")
                .append("${displayMetrics.widthPixels}x${displayMetrics.heightPixels}_")

            // Architecture specifications
            deviceSpec.append("${Build.SUPPORTED_ABIS.joinToString(",")}_")
                .append("${Build.SUPPORTED_32_BIT_ABIS.joinToString(",")}_")
                .append("${Build.SUPPORTED_64_BIT_ABIS.joinToString(",")}_")

            // Memory characteristics
            val activityManager =
                appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // If the ActivityManager is null, getMemoryInfo is never called and totalMem keeps its
            // default of 0, which is appended as "0".
            val memInfo = ActivityManager.MemoryInfo()

            activityManager?.getMemoryInfo(memInfo)
            deviceSpec.append("${memInfo.totalMem}")

            deviceSpec.toString()
        } catch (e: Exception) {
            Timber.w(e, "Error getting device-specific identifier")
            "unknown_device_spec"
        }
    }

    /**
     * These functions need no Context, so they are static and can be called without an instance.
     */
    companion object {

        /**
         * Check system properties for emulator indicators
         */
        @JvmStatic
        fun checkSystemProperties(): ArrayList<String> {
            val indicators = ArrayList<String>()
            try {
                // These are property names to read. The match below is made on each property's
                // value, not on its name.
                val suspiciousProps: List<String> = listOf(
                    "ro.kernel.qemu",
                    "ro.hardware",
                    "ro.product.device",
                    "ro.product.model"
                )

                suspiciousProps.forEach { prop ->
                    try {
                        val value: String? = getSystemProperty(prop)
                        if (value != null && (value.contains("qemu", ignoreCase = true) ||
                                    value.contains("emulator", ignoreCase = true) ||
                                    value.contains("sdk", ignoreCase = true))) {
                            // Dots become underscores in the token. Example: a match on
                            // ro.product.model adds "qemu_prop_ro_product_model".
                            indicators.add("qemu_prop_${prop.replace(".", "_")}")
                        }
                    } catch (e: Exception) {
                        // Ignore individual property check failures
                    }
                }
            } catch (e: Exception) {
                // Each property has its own catch, so this outer catch only sees failures outside
                // the per-property reads.
                Timber.w(e, "Error checking system properties")
            }
            return indicators
        }

        /**
         * Read a system property through the getprop command, or null if it cannot be read
         */
        @JvmStatic
        fun getSystemProperty(name: String): String? {
            var value: String? = null
            try {
                // Starts one getprop process per call, so checkSystemProperties runs four
                // processes each time.
                val process = Runtime.getRuntime().exec("getprop $name")
                try {
                    val inputStream = process.inputStream
                    // Only the first output line is read, and use closes the reader. When there is
                    // no line, value stays null.
                    val line = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192).use { it.readLine() }
                    if (line != null) {
                        value = line.trim()
                    }
                } finally {
                    // The process is destroyed in finally, so it is released even when reading
                    // throws.
                    process.destroy()
                }
            } catch (e: Exception) {
                // Property not readable
            }
            // Returns null when the command cannot run or prints nothing; otherwise returns the
            // trimmed first line.
            return value
        }
    }
}
