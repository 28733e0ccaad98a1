/*
 * Suspend block chosen by [kind]. Kind 15 starts the kiosk host activity in a new task (the boot
 * receiver's relaunch, SuspendTask kind 20); kind 22 checks that the account has a kiosk PIN before
 * the kiosk section asks for it (RequestOverlayPermission, once the overlay permission is granted).
 */
package app.settings2

import android.content.Context
import android.content.Intent
import com.alsario.tvv3.core.kiosk.KioskHostActivity
import kotlinx.coroutines.CoroutineScope

class SuspendBlock(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                val context = first as Context
                context.startActivity(
                    Intent(context, KioskHostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
            22 -> (first as KioskViewModel).checkPinConfigured()
            else -> throw IllegalStateException("SuspendBlock kind $kind")
        }
    }
}
