/*
 * One app release offered by the update check: its tag and name, release notes, the APK's
 * download address, file name, public address, size and SHA-256, whether installing it is
 * mandatory, its version code, and whether the check reached the server without certificate
 * pinning.
 */
package model

data class AppUpdate(
    val tag: String,
    val name: String,
    val body: String,
    val downloadUrl: String?,
    val assetName: String,
    val publicUrl: String,
    val sizeBytes: Long?,
    val sha256: String?,
    val isMandatory: Boolean,
    val versionCode: Int?,
    val fetchedWithoutPin: Boolean,
)
