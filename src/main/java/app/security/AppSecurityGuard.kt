/*
 * Decides whether the app should refuse to run by checking, in a fixed order, for an attached
 * debugger, instrumentation packages or mapped libraries, root traces, a wrong package name or
 * signing certificate, and an installer outside an allow-list. detectThreat is the only entry
 * point. Each check runs only when its flag in the given policy is set, and the first one that
 * fires returns a threat built from localized strings, so later checks are skipped. Failures
 * inside the probes are caught and mapped to a fixed answer, and that answer differs from check to
 * check.
 */
package app.security

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import android.util.Log
import com.selvemex.tv.BuildConfig
import com.selvemex.tv.R
import java.io.File
import java.security.MessageDigest
import java.util.Locale

internal object AppSecurityGuard {
    /**
     * Package names whose presence on the device alone counts as a hooking threat; each is probed
     * through isPackageInstalled.
     */
    private val hookingPackages = setOf(
        "de.robv.android.xposed.installer",
        "org.lsposed.manager",
        "io.github.vvb2060.magisk",
        "com.saurik.substrate",
        "com.saurik.substrate.safemode",
        "re.frida.server",
    )

    /**
     * Installer package names accepted when blockUnofficialInstallation is on; any other
     * installer, or none, yields the installer threat.
     */
    private val trustedInstallers = setOf(
        "com.android.vending",
        "com.google.android.feedback",
        "com.amazon.venezia",
        "com.amazon.tv.launcher",
    )

    /**
     * Returns null when every enabled check passes. Order matters: a device with both a debugger
     * attached and root present reports only the debugger threat, because the first match returns
     * at once.
     */
    fun detectThreat(context: Context, policy: AppSecurityPolicy): AppSecurityThreat? {
        // waitingForDebugger also covers the window where the process is held at start until a
        // debugger attaches.
        if (policy.blockDebugger && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
            return AppSecurityThreat(
                code = "debugger",
                title = context.getString(R.string.app_security_debugger_title),
                message = context.getString(R.string.app_security_debugger_message),
            )
        }

        // The package probe runs first; the maps scan is reached only when none of the listed
        // packages is found, since the || short-circuits.
        if (policy.blockHooking && (hookingPackages.any { isPackageInstalled(context, it) } || isHookingMapsPresent())) {
            return AppSecurityThreat(
                code = "hooking",
                title = context.getString(R.string.app_security_hooking_title),
                message = context.getString(R.string.app_security_hooking_message),
            )
        }

        if (policy.blockRoot && isRooted()) {
            return AppSecurityThreat(
                code = "root",
                title = context.getString(R.string.app_security_root_title),
                message = context.getString(R.string.app_security_root_message),
            )
        }

        if (policy.blockTamper && isTampered(context)) {
            return AppSecurityThreat(
                code = "tamper",
                title = context.getString(R.string.app_security_tamper_title),
                message = context.getString(R.string.app_security_tamper_message),
            )
        }

        if (policy.blockUnofficialInstallation) {
            // Any exception from the lookup becomes null, and orEmpty turns both that and a null
            // installer into an empty string for the check below.
            val installerPackage = runCatching {
                // API 30 replaced getInstallerPackageName with getInstallSourceInfo; older devices
                // use the deprecated call.
                if (Build.VERSION.SDK_INT >= 30) {
                    val installSourceInfo = context.packageManager.getInstallSourceInfo(context.packageName)
                    installSourceInfo.installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            }.getOrNull().orEmpty()
            // An empty string is never in the set, so a missing installer always counts as
            // unofficial.
            if (installerPackage.isBlank() || installerPackage !in trustedInstallers) {
                return AppSecurityThreat(
                    code = "installer",
                    title = context.getString(R.string.app_security_installer_title),
                    message = context.getString(R.string.app_security_installer_message),
                )
            }
        }

        return null
    }

    /**
     * getPackageInfo throws when the package is absent, so a successful call alone means
     * installed; flag 0 asks for no extra data.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess
    }

    // Scans the libraries mapped into this process for known instrumentation frameworks.
    private fun isHookingMapsPresent(): Boolean {
        // Matching is a plain substring test on the lowercased line, so one of these words
        // anywhere in a line, including inside a path, counts.
        val keywords = listOf("frida", "xposed", "substrate", "lsposed", "zygisk")
        return runCatching {
            val file = File("/proc/self/maps")
            // runCatching is inline, so this return leaves isHookingMapsPresent directly with
            // false.
            if (!file.canRead()) return false
            // useLines closes the reader when the sequence is done, and any stops at the first
            // matching line.
            file.bufferedReader().useLines { lines ->
                lines.any { line ->
                    val value = line.lowercase(Locale.US)
                    keywords.any { marker -> marker in value }
                }
            }
        }.getOrDefault(false)
    }

    private fun isRooted(): Boolean {
        // The existence of any one of these files is enough; contents and permissions are not
        // checked.
        val suspiciousPaths = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
            "/system/bin/magisk",
            "/sbin/magisk",
        )
        // A null Build.TAGS is treated as empty; a build tagged test-keys counts as rooted even
        // when none of the files exists.
        return suspiciousPaths.any { File(it).exists() } || (Build.TAGS ?: "").lowercase(Locale.US).contains("test-keys")
    }

    private fun isTampered(context: Context): Boolean {
        // A package name other than the build's application id is reported as tampering before any
        // signature work.
        if (context.packageName != BuildConfig.APPLICATION_ID) return true
        // The configured fingerprint is normalized so that a colon-separated uppercase form such
        // as AB:CD:EF compares equal to the lowercase hex abcdef produced by computeSignatureHash.
        val expectedHash = BuildConfig.SECURITY_SIGNATURE_SHA256
            .trim()
            .replace(":", "")
            .lowercase(Locale.US)
            .ifBlank {
                Log.w("AppSecurityGuard", "SECURITY_SIGNATURE_SHA256 is not configured; signature check skipped in release build")
                return false
            }

        // A thrown lookup error and a missing signature both count as tampering.
        val actualHash = runCatching { computeSignatureHash(context) }.getOrNull() ?: return true
        return actualHash != expectedHash
    }

    private fun computeSignatureHash(context: Context): String? {
        val packageName = context.packageName
        // API 28 added GET_SIGNING_CERTIFICATES and signingInfo; earlier releases only offer the
        // deprecated signatures field, and getSignatureBytes reads whichever one matches this
        // branch.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        }

        // Only the first signer is hashed, so with several signers the configured value must match
        // the first one returned.
        val signature = getSignatureBytes(packageInfo).firstOrNull() ?: return null
        val digest = MessageDigest.getInstance("SHA-256").digest(signature)
        // Each byte becomes two lowercase hex digits, a negative byte such as -1 giving ff, so a
        // SHA-256 result is always 64 characters.
        return digest.joinToString("") { byte -> "%02x".format(byte) }
    }

    private fun getSignatureBytes(packageInfo: PackageInfo): List<ByteArray> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null signingInfo or signer array yields an empty list, which makes
            // computeSignatureHash return null.
            packageInfo.signingInfo?.apkContentsSigners?.map { it.toByteArray() }.orEmpty()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.signatures?.map { it.toByteArray() }.orEmpty()
        }
    }
}
