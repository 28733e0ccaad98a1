package com.alsario.tvv3.account2

import androidx.lifecycle.ViewModelProvider
import app.settings2.CheckoutState
import app.settings2.PackagesViewModel
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The packages route (settings_packages): the backend's packages; choosing one subscribes and waits at its payment url,
 * and confirming before paying does not complete (the stand-in's checkout stays unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class PackagesRouteTest : V3RouteTest() {

    @Test
    fun packagesRouteOffersTheBackendsPackagesAndCheckoutWaitsForPayment() = open("settings_packages") {
        waitFor("packages", 60) { texts -> texts.takeIf { "Cinema Plus" in it } }
        val viewModel = ViewModelProvider(navController().currentBackStackEntry!!)[PackagesViewModel::class.java]
        click("Cinema Plus")
        val awaiting = waitFor("the payment url", 60) { viewModel.checkoutState.value as? CheckoutState.AwaitingPayment }
        viewModel.onCheckoutAction(CheckoutState.ACTION_CONFIRM)
        val again = waitFor("the unpaid confirmation", 60) { (viewModel.checkoutState.value as? CheckoutState.AwaitingPayment)?.takeIf { it !== awaiting } }
        assertEquals(listOf("Cinema Plus", awaiting.url), listOf(again.pkg.name, again.url))
    }
}
