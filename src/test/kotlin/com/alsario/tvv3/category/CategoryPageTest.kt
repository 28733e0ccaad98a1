package com.alsario.tvv3.category

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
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
class CategoryPageTest : V3RouteTest() {

    @Test
    fun sidebarCategoryListsItsTitles() = open("dynamic_category/10/movie") {
        waitFor("the Movies category", 90) { texts ->
            texts.takeIf { "River Lights" in it && "Mountain Code" in it && "See all" !in it }
        }
    }
}
