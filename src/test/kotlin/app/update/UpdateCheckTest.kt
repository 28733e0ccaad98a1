package app.update

import android.app.Application
import app.account.ApiService
import com.alsario.tvv3.V3StackTest
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.v3.V3StubServer

/**
 * The app-update check: UpdateChecker asks the backend's app/version with the running version
 * (2.7.17, code 2717) and offers the newer release the seed publishes; when the published release
 * is the running one, it answers that there is none. (UpdateViewModel runs no check: it only
 * restores an APK already downloaded.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckTest : V3StackTest<Application>() {
    @Test
    fun findsTheNewerReleaseAndNoneWhenCurrent() {
        val update = runBlocking { UpdateChecker(stack.api, stack.apiRetrofit).checkForUpdate() }.getOrThrow()
        assertEquals("3.4.0", update.tag)
        assertEquals(3400, update.versionCode)
        assertEquals("https://downloads.example/tv-3.4.0.apk", update.downloadUrl)
        assertEquals("tv-3.4.0.apk", update.assetName)
        assertEquals(31457280L, update.sizeBytes)
        // The APK's digest in the form DownloadCompleteReceiver and UpdateViewModel compare a downloaded file's with: SHA-256 in plain hex.
        assertTrue(update.sha256.toString(), update.sha256.orEmpty().matches(Regex("[0-9a-f]{64}")))
        // 2.7.17 is below the release the seed requires at least (3.0.0), so installing is mandatory.
        assertTrue(update.isMandatory)
        assertFalse(update.fetchedWithoutPin)

        // A backend whose latest release is the running one offers none.
        val seed = JsonParser.parseString(File("stubs/server/v3/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("app_version").apply {
            addProperty("latest_version", "2.7.17")
            addProperty("latest_version_code", 2717)
        }
        val seedFile = File.createTempFile("v3-seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        V3StubServer(seedFile).start().use { current ->
            val retrofit = stack.apiRetrofit.newBuilder().baseUrl(current.baseUrl).build()
            val none = runBlocking { UpdateChecker(retrofit.create(ApiService::class.java), retrofit).checkForUpdate() }
            assertTrue(none.exceptionOrNull().toString(), none.exceptionOrNull() is NoUpdateConfiguredException)
        }
    }
}
