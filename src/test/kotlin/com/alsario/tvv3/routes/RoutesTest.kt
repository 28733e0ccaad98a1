package com.alsario.tvv3.routes

import app.di2.AppDependencyGraph
import app.library2.LibraryRepository
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The news, kids, library, about and account routes, opened signed in as alice from home through the route table's own
 * controller, each showing what the backend holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class RoutesTest : V3RouteTest() {

    /** Route 7: the news list, the link's item opened in full. */
    @Test
    fun newsListsTheBackendsNewsAndOpensTheLinkedItem() = open("news?newsId=1") {
        waitFor("news", 60) { texts -> texts.takeIf { "New channels added" in it && "Two news channels joined the line-up." in it } }
    }

    /** Route 11: a kids title opens its detail (the kids screen hands on type, id and name). */
    @Test
    fun kidsTitleOpensItsDetail() = open("kids") {
        waitFor("kids", 60) { texts -> texts.takeIf { app.getString(R.string.genre_family) in it } }
        clickDescribed("River Lights")
        waitFor("the detail of River Lights", 60) { texts -> texts.takeIf { "A ferry pilot keeps a town lit." in it } }
    }

    /** The library route: a saved title opens its detail (the library screen hands on type, id and name). */
    @Test
    fun libraryTitleOpensItsDetail() = open("library") {
        runBlocking { ((app.b() as AppDependencyGraph).provider32.get() as LibraryRepository).addItem(SavedLibraryItem("501", "movie", "River Lights")) }
        waitFor("library", 60) { texts -> texts.takeIf { "River Lights" in it && "See all" !in it } }
        clickDescribed("River Lights")
        waitFor("the detail of River Lights", 60) { texts -> texts.takeIf { "A ferry pilot keeps a town lit." in it } }
    }

    /** Route 22: the about column shows the app's version and what it is built with. */
    @Test
    fun aboutShowsTheVersionAndTheTechnologies() = open("about") {
        waitFor("about", 60) { texts -> texts.takeIf { "2.7.17" in it && app.getString(R.string.about_technologies_used) in it } }
    }

    /** The settings workspace's about section shows the version the about route shows (on a screen tall enough for the whole section list). */
    @Test
    @Config(qualifiers = "w960dp-h1600dp")
    fun settingsAboutShowsTheVersion() = open("settings") {
        waitFor("the section list", 60) { texts -> texts.takeIf { app.getString(R.string.settings_about) in it } }
        click(app.getString(R.string.settings_about))
        waitFor("about", 60) { texts -> texts.takeIf { app.getString(R.string.settings_about_title) in it && "2.7.17" in it } }
    }

    /** Route 27 signed in: the header says so, and choosing this device's own row refuses to remove it. */
    @Test
    fun accountRefusesToRemoveThisDevice() = open("account") {
        val marker = app.getString(R.string.auth_current_device_marker)
        waitFor("account", 60) { texts -> texts.takeIf { app.getString(R.string.auth_success) in it && marker in it } }
        click(marker)
        waitFor("the refusal", 60) { texts -> texts.takeIf { app.getString(R.string.auth_error_remove_current_device) in it && marker in it } }
    }

    /** Route 27: the account page shows the signed-in user; its sign-out ends the session and the program asks to sign in. */
    @Test
    fun accountShowsTheUserAndSignsOut() = open("account") {
        // The page names the user by the session's display name: the email once the profile has stored it, else the username.
        waitFor("account", 60) { texts -> texts.takeIf { ("alice" in it || "alice@example.org" in it) && "tv-device-1" in it } }
        click(app.getString(R.string.settings_logout))
        waitFor("sign-in", 60) { texts -> texts.takeIf { app.getString(R.string.auth_sign_in_with_code) in it } }
    }
}
