package com.alsario.tvv3.endpoints

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The backend's app texts (public/app-texts, loaded at start for ProvideAppTheme) replace the resource strings of the shown language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class, qualifiers = "de")
class AppTextsTest : V3RouteTest() {

    /** The movies section's title is the seed's German text for nav_movies. */
    @Test
    fun moviesTitleIsTheBackendsText() = open("movies") {
        waitFor("the backend's movies title", 60) { texts -> texts.takeIf { "Filme" in it } }
    }

    /** Home's search entry is the seed's German text for nav_search. */
    @Test
    fun homeSearchIsTheBackendsText() = open("home") {
        waitFor("the backend's search label", 60) { texts -> texts.takeIf { "Suchen" in it } }
    }
}
