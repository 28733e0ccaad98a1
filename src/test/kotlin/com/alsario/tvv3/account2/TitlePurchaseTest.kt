package com.alsario.tvv3.account2

import android.app.Application
import android.os.Looper
import app.account.AuthManager
import app.catalog3.AwaitingPaymentState
import app.catalog3.PurchaseUiState
import app.catalog3.PurchaseViewModel
import com.alsario.tvv3.V3StackTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A title's purchase offer: PurchaseViewModel, built by the program's own graph, requests the
 * seeded offer of the paid title and waits at the backend's payment url (the stand-in grants
 * nothing, so the purchase stays awaiting payment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TitlePurchaseTest : V3StackTest<Application>() {
    @Test
    fun requestingAnOfferWaitsForPaymentAtTheBackendsCheckout() {
        runBlocking { stack.signIn("bruno", "bruno-pass-2", stack.graph.provider2.get() as AuthManager) }
        val viewModel = stack.viewModels().purchaseViewModelProvider.get() as PurchaseViewModel
        viewModel.requestOffer("502", "7502")
        // A short wait on the state flow; the 5 s checks of the payment are not waited for.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state.value == PurchaseUiState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val checkout = (viewModel.state.value as AwaitingPaymentState).checkout
        assertEquals(listOf("https://pay.example/titles/502/", 499, "EUR"),
            listOf(checkout.url.substringBeforeLast('/') + "/", checkout.amountCents, checkout.currency))
        viewModel.pollingJob?.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
