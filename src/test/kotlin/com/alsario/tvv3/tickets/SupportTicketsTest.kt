package com.alsario.tvv3.tickets

import app.account.SupportTicketRepository
import app.di2.AppDependencyGraph
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Route 15 (support_tickets), opened signed in as alice through the route table's controller: the
 * backend's tickets, with one sent through the program's ticket repository, and a ticket opened
 * shows its messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class SupportTicketsTest : V3RouteTest() {

    @Test
    fun listsTheAccountsTicketsAndOpensOne() = open("support_tickets") {
        // Sent before the route's first frame, so the route's one load lists it.
        val repository = (app.b() as AppDependencyGraph).provider88.get() as SupportTicketRepository
        runBlocking { repository.createTicket("Remote does not wake the TV", "Nothing happens on the first press.", "technical") }
        waitFor("the tickets", 60) { texts ->
            texts.takeIf { "Subtitles run late on Harbour Days" in it && "Remote does not wake the TV" in it }
        }
        click("Subtitles run late on Harbour Days")
        waitFor("the ticket's messages", 60) { texts -> texts.takeIf { it.any { t -> "we re-timed the subtitles" in t } } }
    }
}
