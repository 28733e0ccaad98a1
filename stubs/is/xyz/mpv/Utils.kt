// Stands in for is.xyz.mpv.Utils of mpv-android (not served here), with the one member called:
// copyAssets, which copies the mpv assets that the app bundles (fonts, certificates, config) into
// its files folder. A plain stand-in: no mpv assets are bundled, so there is nothing to copy.
package `is`.xyz.mpv

import android.content.Context

object Utils {
    @JvmStatic
    fun copyAssets(context: Context) {
    }
}
