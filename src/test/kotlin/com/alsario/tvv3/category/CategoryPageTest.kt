package com.alsario.tvv3.category

import androidx.test.core.app.ApplicationProvider
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3ProgramTest
import com.alsario.tvv3.V3ScreenDriver
import com.alsario.tvv3.V3Stack
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Route 13: a sidebar category page (the route MainContentScreen builds for the seed's Movies category, opened
 * through the route table's controller as RoutesTest does) lists the backend's titles of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class CategoryPageTest : V3ProgramTest() {
    private val app: AlsaRioApplication = ApplicationProvider.getApplicationContext()
    private val stack = V3Stack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun sidebarCategoryListsItsTitles() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home") { texts -> texts.takeIf { "River Lights" in it && "See all" in it } }
            screen.navController().navigate("dynamic_category/10/movie")
            screen.waitFor("the Movies category", 90) { texts ->
                texts.takeIf { "River Lights" in it && "Mountain Code" in it && "See all" !in it }
            }
        }
    }
}
