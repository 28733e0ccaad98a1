/*
 * The signing identity of an installed package or an APK archive, as the update check compares
 * them before an install.
 */
package app.update

import android.content.pm.PackageInfo
import android.os.Build
import java.security.MessageDigest

/**
 * The package name and the SHA-256 of every signer certificate (lowercase hex). Null when the
 * package info carries no signer, so an unsigned archive never matches.
 */
internal fun signingIdentityOf(info: PackageInfo): ApkIdentity? {
    val signers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        info.signingInfo?.apkContentsSigners?.map { it.toByteArray() }.orEmpty()
    } else {
        @Suppress("DEPRECATION")
        info.signatures?.map { it.toByteArray() }.orEmpty()
    }
    if (signers.isEmpty()) return null
    val digests = signers.map { bytes ->
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    }.toSet()
    return ApkIdentity(info.packageName ?: "", digests)
}
