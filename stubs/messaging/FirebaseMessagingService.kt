/*
 * Stands in for firebase-messaging's FirebaseMessagingService under the member names of a minified
 * build: the library's service, whose onMessageReceived hands the message on to d and onNewToken
 * the token on to e.
 */
package messaging

import com.google.firebase.messaging.RemoteMessage

abstract class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    open fun d(message: PushMessage) {}

    open fun e(token: String) {}

    override fun onMessageReceived(message: RemoteMessage) = d(PushMessage(message))

    override fun onNewToken(token: String) = e(token)
}
