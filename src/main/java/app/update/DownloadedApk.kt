package app.update

import java.io.File

data class DownloadedApk(
    val file: File,
    val fetchedWithoutPin: Boolean,
    // The release the file was downloaded for, as the update view model checks it on start.
    val versionTag: String = "",
    val versionCode: Int? = null,
    val publicUrl: String = "",
    val sha256: String? = null,
    val size: Long? = null,
) {
    val path: String get() = file.path
}
