/*
 * Stands in for firebase-messaging's NotificationParams under the name the messaging service
 * calls: the notification part of a push message's bundle. isNotificationPayload is
 * NotificationParams.isNotification.
 */
package app.compat

import android.os.Bundle
import com.google.firebase.messaging.NotificationParams

class BundleWrapper(bundle: Bundle) {
    val params = NotificationParams(bundle)

    companion object {
        @JvmStatic
        fun isNotificationPayload(bundle: Bundle): Boolean = NotificationParams.isNotification(bundle)
    }
}
