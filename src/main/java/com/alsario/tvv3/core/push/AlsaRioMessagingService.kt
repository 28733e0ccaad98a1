/*
 * Turns incoming push payloads into notifications that open MainActivity, and hands refreshed
 * tokens to PushRegistrar. onCreate fills pushRegistrar from the graph reached through b() before
 * calling super.onCreate(). d picks the title and body from the notification payload or the data
 * map. It stops without a body or, on API 33 and up, without notification permission. Otherwise it
 * posts under an id derived from the message.
 */
package com.alsario.tvv3.core.push

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import messaging.FirebaseMessagingService
import com.selvemex.tv.R
import com.alsario.tvv3.MainActivity
import app.compat.BundleWrapper
import di.ServiceComponentImpl
import gd.j
import id.b_2
import injection.InjectionHelper
import kotlinx.coroutines.launch
import messaging.PushMessage
import messaging.TitleBodyPair
import permissions.PermissionUtils
import app.push.PushEntryPoint
import app.push.PushRegistrar
import java.util.TreeMap

class AlsaRioMessagingService : FirebaseMessagingService(),
    b_2 {

    @Volatile
    private var componentManager: j? = null
    private val lock = Any()
    private var injected = false

    override fun b(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = j(this)
                }
            }
        }
        return componentManager!!.b()
    }
    private lateinit
    var pushRegistrar: PushRegistrar

    override fun onCreate() {
        if (!injected) {
            injected = true
            pushRegistrar = ((b() as PushEntryPoint) as ServiceComponentImpl).graph.provider38.get() as PushRegistrar
        }
        super.onCreate()
    }

    override fun d(message: PushMessage) {
        val extras = message.bundle

        if (message.titleBody == null && BundleWrapper.isNotificationPayload(extras)) {
            message.titleBody = TitleBodyPair(BundleWrapper(extras))
        }

        // The title falls back from the payload title to data["title"] and then to the branding
        // name, so it is never null. The body has no such default.
        val title = message.titleBody?.title ?: message.data["title"] ?: getString(R.string.branding_name)

        if (message.titleBody == null && BundleWrapper.isNotificationPayload(extras)) {
            message.titleBody = TitleBodyPair(BundleWrapper(extras))
        }

        val body = message.titleBody?.body ?: message.data["body"] ?: return

        // On API 33 and up, posting needs POST_NOTIFICATIONS. Without that permission the message
        // is dropped and no notification appears.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        InjectionHelper.injectMessaging(this)

        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Every data entry is carried along as an intent extra for MainActivity to read.
            message.data.forEach { (key, value) -> putExtra(key, value) }
        }
        // Request code comes from the message id, or from the data and body when no id is present
        val messageId = extras.getString("google.message_id")
            ?: extras.getString("message_id")
            ?: "${TreeMap(message.data)}$body"
        // TreeMap sorts the keys, so data {b=2, a=1} with body Hi always gives "{a=1, b=2}Hi" and
        // the same hash. A repeated message then replaces the one notification, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        val requestCode = messageId.hashCode()
        val pendingIntent = PendingIntent.getActivity(
            this, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, "selvemex_general").apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(title)
            setContentText(body)
            setStyle(NotificationCompat.BigTextStyle().bigText(body))
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setPriority(0)
        }.build()

        // The channel must exist before anything is posted on it (Android 8 and up drop the post otherwise).
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder("selvemex_general", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.push_notification_channel_name)).build())
        NotificationManagerCompat.from(this).notify(requestCode, notification)
    }

    /**
     * Clears the saved registration first, then registers the new token on the registrar's scope,
     * so this returns without waiting for registration.
     */
    override fun e(token: String) {
        pushRegistrar.saveLastRegistered(null)
        pushRegistrar.scope.launch {
            pushRegistrar.register(token)
        }
    }
}
