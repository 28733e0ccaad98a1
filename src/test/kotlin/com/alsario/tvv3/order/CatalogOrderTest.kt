package com.alsario.tvv3.order

import androidx.lifecycle.ViewModelProvider
import catalog.order.CatalogOrderViewModel
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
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
class CatalogOrderTest : V3RouteTest() {

    @Test
    fun moveUpPutsTheCatalogFirst() = open("catalog_order") {
        val screen = this
        val controller = screen.navController()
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
