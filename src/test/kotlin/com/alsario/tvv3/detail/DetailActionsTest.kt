package com.alsario.tvv3.detail

import app.account.ApiService
import app.di2.AppDependencyGraph
import app.library2.LibraryRepository
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The detail page's actions (route 3, `DetailComposables` on `DetailViewModel`). */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.alsario.tvv3.AlsaRioApplication::class)
class DetailActionsTest : V3RouteTest() {

    /** Add to library puts the shown title in the library (the backend's favorites), and the action then offers its removal. */
    @Test
    fun addToLibraryPutsTheTitleInTheLibrary() = open("detail/501/movie") {
        waitFor("the detail of River Lights", 60) { texts -> texts.takeIf { "A ferry pilot keeps a town lit." in it } }
        click(app.getString(R.string.hero_add_to_library))
        val library = (app.b() as AppDependencyGraph).provider32.get() as LibraryRepository
        waitFor("River Lights in the library") { runBlocking { library.libraryFlow.first() }.takeIf { items -> items.any { it.id == "501" } } }
        waitFor("the remove action") { texts -> texts.takeIf { app.getString(R.string.hero_remove_from_library) in it } }
    }

    /** Mark as watched reaches the backend's watched marks (user/watched), not only this device's store. */
    @Test
    fun markAsWatchedReachesTheBackend() = open("detail/501/movie") {
        waitFor("the detail of River Lights", 60) { texts -> texts.takeIf { app.getString(R.string.hero_mark_watched) in it } }
        click(app.getString(R.string.hero_mark_watched))
        val api = (app.b() as AppDependencyGraph).provider5.get() as ApiService
        waitFor("River Lights watched at the backend") { runBlocking { api.getWatchedList(50) }.body()?.items?.takeIf { items -> items.any { it.contentId == 501L } } }
        waitFor("the unwatch action") { texts -> texts.takeIf { app.getString(R.string.hero_mark_unwatched) in it } }
    }
}
