/*
 * Stands in for firebase-messaging's RemoteMessage.Notification under the name the messaging
 * service calls: the library's own Notification, built from the payload's NotificationParams (its
 * constructor is private, so it is reached by reflection); title and body are its getters.
 */
package messaging

import app.compat.BundleWrapper
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage

class TitleBodyPair(params: BundleWrapper) {
    val notification: RemoteMessage.Notification =
        RemoteMessage.Notification::class.java
            .getDeclaredConstructor(NotificationParams::class.java)
            .apply { isAccessible = true }
            .newInstance(params.params)

    val title: String? get() = notification.title
    val body: String? get() = notification.body
}
