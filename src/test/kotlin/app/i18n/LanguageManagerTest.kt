package app.i18n

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A language chosen in settings is what MainActivity reads on its next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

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
}
