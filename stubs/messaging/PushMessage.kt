/*
 * Stands in for firebase-messaging's RemoteMessage under the member names of a minified build:
 * bundle is the message's raw bundle (a package-private field, read by reflection), data its data
 * map, titleBody the notification part once read from the bundle.
 */
package messaging

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage

class PushMessage(val message: RemoteMessage) {
    val bundle: Bundle =
        RemoteMessage::class.java.getDeclaredField("bundle").apply { isAccessible = true }.get(message) as Bundle

    val data: Map<String, String> get() = message.data

    var titleBody: TitleBodyPair? = null
}
