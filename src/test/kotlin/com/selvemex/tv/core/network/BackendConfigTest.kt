package com.selvemex.tv.core.network

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.selvemex.tv.BuildConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The backend_config setting points the IPTV program at a server of this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun store(ip: String?, port: String?) = runBlocking {
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            File(context.filesDir, "datastore/backend_config.preferences_pb")
        }
        store.edit { prefs ->
            if (ip != null) prefs[BackendConfig.BACKEND_IP_KEY] = ip
            if (port != null) prefs[BackendConfig.BACKEND_PORT_KEY] = port
        }
        job.cancelAndJoin()
    }

    @Test
    fun withoutAStoredAddressTheBuildUrlIsUsed() = runBlocking {
        assertEquals(BuildConfig.API_BASE_URL, BackendConfig(context).getBaseUrl())
    }

    @Test
    fun storedAddressAndPortMakeTheBaseUrl() = runBlocking {
        store("127.0.0.1", "8089")
        assertEquals("http://127.0.0.1:8089/api/", BackendConfig(context).getBaseUrl())
    }

    @Test
    fun storedPortOverridesTheUrlPortAndThePathGetsOneApiSegment() = runBlocking {
        store("https://127.0.0.1:9000/v1/", "8443")
        assertEquals("https://127.0.0.1:8443/v1/api/", BackendConfig(context).getBaseUrl())
    }

    @Test
    fun thePlaceholderHostMapsBackToTheBuildUrl() = runBlocking {
        store("selvemex.invalid", "80")
        assertEquals(BuildConfig.API_BASE_URL, BackendConfig(context).getBaseUrl())
    }
}
