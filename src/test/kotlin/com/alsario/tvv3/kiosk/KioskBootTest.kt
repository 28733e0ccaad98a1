package com.alsario.tvv3.kiosk

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.core.kiosk.KioskHostActivity
import com.alsario.tvv3.data.local.KioskModeStore
import com.alsario.tvv3.data.local.kioskPreferencesDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The boot broadcast as the manifest delivers it to KioskBootReceiver, injected from the program's
 * own graph: with kiosk mode stored on, it opens the kiosk host activity; with it off, nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class KioskBootTest : V3StackTest<AlsaRioApplication>() {
    private fun boot(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun bootOpensTheKioskHostOnlyInKioskMode() {
        ShadowSettings.setCanDrawOverlays(true)
        assertNull("kiosk mode off: boot opens nothing", boot())

        val store = KioskModeStore(app)
        runBlocking { app.kioskPreferencesDataStore.edit { it[store.kioskModeKey] = true } }
        assertEquals(KioskHostActivity::class.java.name, boot()?.component?.className)
    }
}
