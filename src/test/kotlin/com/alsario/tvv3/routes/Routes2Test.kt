package com.alsario.tvv3.routes

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Route 12, anime (the route MainContentScreen builds for a category whose system key is anime), opened signed in as alice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class Routes2Test : V3RouteTest() {

    /** The backend's anime category lists its titles; a title opens its detail. */
    @Test
    fun animeListsTheAnimeCategoryAndOpensATitle() = open("anime") {
        val texts = waitFor("the anime category", 90) { texts -> texts.takeIf { "Harbour Days" in it } }
        // Under the heading, the category's one title (the catalog carries only its id as its name, as see-all pages do);
        // the backend's broadcast, once fetched, is drawn after it.
        assertEquals(listOf("Harbour Days"), texts.drop(1).takeWhile { it != "Maintenance tonight" })
        click("Harbour Days")
        waitFor("the detail of Harbour Days", 60) { texts -> texts.takeIf { "A series about a harbour." in it } }
    }
}
