package com.alsario.tvv3.person

import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cast_detail route in the running program: a title of the person's filmography opens that title's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PersonRouteTest : V3RouteTest() {

    /** Ana Ruiz's Harbour Days (a TMDB credit, "tmdb:601") opens the catalog's Harbour Days with its description. */
    @Test
    fun aFilmographyTitleOpensItsDetail() = open("cast_detail/7001/Ana%20Ruiz?preferCrew=false") {
        waitFor("Ana Ruiz's filmography", 60) { texts -> texts.takeIf { "Harbour Days · 2023" in it } }
        click("Harbour Days · 2023")
        waitFor("the detail of Harbour Days", 60) { texts -> texts.takeIf { "Harbour Days" in it && "A series about a harbour." in it } }
    }
}
