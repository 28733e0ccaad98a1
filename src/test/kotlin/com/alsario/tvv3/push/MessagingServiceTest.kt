package com.alsario.tvv3.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import app.account.DeviceIdentity
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.core.push.AlsaRioMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The messaging service as the manifest starts it, injected from the program's own graph: a push
 * message becomes a notification that opens MainActivity, and a new token reaches the stand-in
 * backend under the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class MessagingServiceTest : V3StackTest<AlsaRioApplication>() {

    @Test
    fun messageIsShownAndNewTokenIsRegistered() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(AlsaRioMessagingService::class.java)

        // A notification message as FCM delivers it to a running app.
        service.onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com").setMessageId("m-1")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "New episode").addData("gcm.n.body", "River Lights: episode 2")
            .addData("content_id", "42").build())
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New episode", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("River Lights: episode 2", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull("its channel exists", manager.getNotificationChannel(posted.channelId))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name to "42", opens.component!!.className to opens.getStringExtra("content_id"))

        service.onNewToken("fcm-token-7")
        val registered = (1..100).firstNotNullOfOrNull {
            stack.server.pushTokens[101L]?.firstOrNull()?.takeIf { it.get("token").asString == "fcm-token-7" }
                ?: null.also { Thread.sleep(50) }
        }
        assertEquals("alice's account holds this device's token", DeviceIdentity(app).getDeviceId(), registered?.get("device_id")?.asString)
    }
}
