package app.i18n

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A language chosen in settings is what MainActivity reads on its next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * LanguageManager.getInstance keeps the first manager of the process, bound to the Application it was made with; in the
     * shared sandbox that is an earlier test's (IPTVApplication.onCreate makes one), whose preferences this test's context
     * does not read. Each test starts and ends as a new process does, with none.
     */
    @Before
    @After
    fun forgetTheManager() {
        LanguageManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun chosenLanguageIsStoredPublishedAndResolved() {
        assertEquals(LanguageManager.Language.SPANISH, LanguageManager.getLang(context))

        val manager = LanguageManager.getInstance(context)
        manager.applyLanguage(context, "fr")

        assertEquals("fr", manager.languageState.value)
        val lang = LanguageManager.getLang(context)
        assertEquals(LanguageManager.Language.FRENCH, lang)
        assertEquals("fr", LanguageManager.resolveLocale(context, lang.getIso()).language)
    }

    /** Going back to the system language after choosing one gives the device's locale, not the one chosen before. */
    @Test
    fun systemLanguageAfterAChosenOneIsTheDevicesLocale() {
        val device = Resources.getSystem().configuration.locales[0]
        assertNotEquals("fr", device.language)
        val manager = LanguageManager.getInstance(context)
        manager.applyLanguage(context, "fr")
        manager.applyLanguage(context, "system")

        assertEquals("system", manager.languageState.value)
        assertEquals(device, context.resources.configuration.locales[0])
    }
}
