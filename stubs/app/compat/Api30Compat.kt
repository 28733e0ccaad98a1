/*
 * Stands in for androidx.core.os.BuildCompat's API 30 helper (Api30Impl.getExtensionVersion) under
 * the name app.compat.BuildCompat calls: the platform's SdkExtensions.getExtensionVersion.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
object Api30Compat {
    @JvmStatic
    fun extensionVersion(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
