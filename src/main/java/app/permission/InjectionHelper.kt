/*
 * Install permission check of the update flow: whether this app may ask the system to install a
 * downloaded APK (always allowed before Android 8, where the permission did not exist).
 */
package app.permission

import android.content.Context
import android.os.Build

object InjectionHelper {
    @JvmStatic fun canRequestInstall(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
}
