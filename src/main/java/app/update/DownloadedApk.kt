package app.update

import java.io.File

data class DownloadedApk(val file: File, val fetchedWithoutPin: Boolean)
