/*
 * Stands in for androidx.core's ContextCompat.checkSelfPermission under the name the messaging
 * service calls.
 */
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
