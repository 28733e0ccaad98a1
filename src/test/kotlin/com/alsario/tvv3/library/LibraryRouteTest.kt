package com.alsario.tvv3.library

import app.di2.AppDependencyGraph
import app.library2.LibraryRepository
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.domain.model.SavedLibraryItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library route in the running program: its Type and Sort chips narrow and order the grid of saved titles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class LibraryRouteTest : V3RouteTest() {

    @Test
    fun typeAndSortChipsNarrowAndOrderTheGrid() = open("library") {
        runBlocking {
            val library = (app.b() as AppDependencyGraph).provider32.get() as LibraryRepository
            library.addItem(SavedLibraryItem("502", "movie", "Mountain Code", addedAt = 1000))
            library.addItem(SavedLibraryItem("501", "movie", "River Lights", addedAt = 2000))
            library.addItem(SavedLibraryItem("601", "series", "Harbour Days", addedAt = 3000))
        }
        val titles = setOf("Mountain Code", "River Lights", "Harbour Days")
        // Newest first; the grid composes the cards that fit the screen.
        waitFor("the library", 60) { texts -> texts.takeIf { it.firstOrNull { t -> t in titles } == "Harbour Days" } }
        pick("Type", "Movie (2)")
        assertEquals("River Lights", texts().first { it in titles })
        pick("Sort", "Title")
        assertEquals("Mountain Code", texts().first { it in titles })
    }
}
