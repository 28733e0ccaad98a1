package com.alsario.tvv3.category

import android.view.KeyEvent
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.alsario.tvv3.V3ScreenDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Route 13: a sidebar category page (the route MainContentScreen builds for the seed's Festival Picks category, opened
 * through the route table's controller as RoutesTest does) lists the backend's titles of it under its name, and no
 * title of its type from another category (River Lights is a movie of the Movies category).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class CategoryPageTest : V3RouteTest() {

    @Test
    fun sidebarCategoryListsItsTitles() = open("dynamic_category/category-40/movie") {
        val texts = waitFor("the Festival Picks category", 90) { texts ->
            texts.takeIf { "Mountain Code" in it && "See all" !in it }
        }
        // The backend's broadcast, once fetched, is drawn after the page.
        assertEquals(listOf("Festival Picks", "Mountain Code"), texts.takeWhile { it != "Maintenance tonight" })
    }

    /** The sidebar's Festival Picks entry (Back opens the drawer on home) opens that category's page. */
    @Test
    fun sidebarEntryOpensItsCategory() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home", 120) { texts -> texts.takeIf { "River Lights" in it } }
            screen.pressKey(KeyEvent.KEYCODE_BACK)
            screen.waitFor("the sidebar's entries", 60) { texts -> texts.takeIf { "Festival Picks" in it } }
            screen.click("Festival Picks")
            // A click handed the entry's id to the drawer's navigation, which takes the entry: a ClassCastException.
            screen.waitFor("the Festival Picks category", 90) { texts -> texts.takeIf { "Mountain Code" in it && "See all" !in it } }
            assertEquals("category-40", screen.navController().currentBackStackEntry?.arguments?.getString("categoryId"))
        }
    }
}
