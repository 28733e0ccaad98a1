package com.alsario.tvv3.order

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import catalog.order.CatalogOrderViewModel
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
 * Route 23: the catalog order screen lists the addon's catalogs, and the second row's Move up puts
 * it first in the stored order the screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class CatalogOrderTest : V3ProgramTest() {
    private val app: AlsaRioApplication = ApplicationProvider.getApplicationContext()
    private val stack = V3Stack(app)

    @After
    fun tearDown() = stack.close()

    @Test
    fun moveUpPutsTheCatalogFirst() {
        runBlocking { stack.signIn("alice", "alice-pass-1", app.alsaRioAuthStore) }
        V3ScreenDriver().use { screen ->
            screen.waitFor("home") { texts -> texts.takeIf { "River Lights" in it && "See all" in it } }
            val controller = screen.navController()
            controller.navigate("catalog_order")
            // The screen's own view model, from the route entry's store.
            val order = screen.waitFor("the catalog order view model") {
                controller.currentBackStackEntry?.takeIf { it.destination.route == "catalog_order" }
                    ?.let { ViewModelProvider(it)[CatalogOrderViewModel::class.java] }
            }
            // The list composes only the rows in view: the first ones.
            val before = screen.waitFor("the catalog list", 90) { texts ->
                order.uiState.value.items.takeIf { items -> items.size > 1 && items.take(2).all { it.catalogName in texts } }
            }
            screen.clickDescribed("Move up", 1)
            val moved = listOf(before[1].key, before[0].key) + before.drop(2).map { it.key }
            screen.waitFor("the second catalog first", 90) { _ ->
                order.uiState.value.items.map { it.key }.takeIf { it == moved }
            }
        }
    }
}
