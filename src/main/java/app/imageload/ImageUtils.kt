/*
 * Shared helpers for image loading: an empty header set, the bitmap configs allowed on this API
 * level, a URI asset check, size resolution with a scale fallback, MIME lookup from a URL and
 * quiet closing of streams.
 */
package app.imageload

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.webkit.MimeTypeMap
import app.bitmap.Api26Configs
import app.di.Size
import app.size.PixelSize
import app.size.Scale
import okhttp3.Headers
import java.io.Closeable

val emptyHeaders = Headers.Builder().build()

/**
 * From API 26 (O) the hardware config is also allowed; older devices accept only ARGB_8888.
 */
val supportedConfigs = if (SDK_INT >= Build.VERSION_CODES.O) {
arrayOf(Bitmap.Config.ARGB_8888, Api26Configs.hardwareConfig())
} else {
arrayOf(Bitmap.Config.ARGB_8888)
}

val defaultConfig = if (SDK_INT >= Build.VERSION_CODES.O) {
Api26Configs.defaultConfig()
} else {
Bitmap.Config.ARGB_8888
}


val Uri.isAndroidAssetUri: Boolean
get() = this.scheme == ContentResolver.SCHEME_FILE && this.pathSegments.firstOrNull() == "android_asset"

/**
 * A PixelSize gives its px directly; any other size becomes a sentinel: Int.MIN_VALUE for FIT and
 * Int.MAX_VALUE for FILL.
 */
fun Size.toPixelSize(scale: Scale): Int {
if (this is PixelSize) {
return this.px
}
return when (scale) {
Scale.FIT -> Int.MIN_VALUE
Scale.FILL -> Int.MAX_VALUE
}
}

fun MimeTypeMap.getMimeType(url: String?): String? {
return if (url.isNullOrBlank()) {
null
} else {
url
.substringBefore('#')
.substringBefore('?')
.substringAfterLast('/')
.substringAfterLast('.', "")
.let { extension -> getMimeTypeFromExtension(extension) }
}
}

/** Close [closeable] and rethrow any [RuntimeException]s. Ignore all other [Exception]s. */
fun closeQuietly(closeable: Closeable) {
try {
closeable.close()
} catch (e: RuntimeException) {
throw e
} catch (e: Exception) {
}
}
