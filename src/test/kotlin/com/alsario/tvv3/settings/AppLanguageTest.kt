package com.alsario.tvv3.settings

import android.content.Context
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app language picked in the appearance settings, on an English device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class AppLanguageTest : V3RouteTest() {

    /** Stored as the appearance page's picker stores it, German is the language of the backend's app texts after a restart. */
    @Test
    fun pickedLanguageIsTheAppTextsLanguage() {
        val deviceLocale = Locale.getDefault()
        app.getSharedPreferences("app_locale", Context.MODE_PRIVATE).edit().putString("locale_tag", "de").commit()
        try {
            open("movies") { waitFor("the backend's German movies title", 60) { texts -> texts.takeIf { "Filme" in it } } }
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }
}
