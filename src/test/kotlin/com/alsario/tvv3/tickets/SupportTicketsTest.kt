package com.alsario.tvv3.tickets

import app.account.SupportTicketRepository
import app.di2.AppDependencyGraph
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Route 15 (support_tickets), opened signed in as alice through the route table's controller: the
 * backend's tickets, with one sent through the program's ticket repository, and a ticket opened
 * shows its messages; a reply typed there and sent (SuspendTask kind 3) shows among them (on a TV's
 * 960x540 dp, where the ticket's messages fit). A ticket the backend refuses says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class, qualifiers = "w960dp-h540dp")
class SupportTicketsTest : V3RouteTest() {

    @Test
    fun listsTheAccountsTicketsOpensOneAndReplies() = open("support_tickets") {
        // Sent before the route's first frame, so the route's one load lists it.
        val repository = (app.b() as AppDependencyGraph).provider88.get() as SupportTicketRepository
        runBlocking { repository.createTicket("Remote does not wake the TV", "Nothing happens on the first press.", "technical") }
        waitFor("the tickets", 60) { texts ->
            texts.takeIf { "Subtitles run late on Harbour Days" in it && "Remote does not wake the TV" in it }
        }
        click("Subtitles run late on Harbour Days")
        waitFor("the ticket's messages", 60) { texts -> texts.takeIf { it.any { t -> "we re-timed the subtitles" in t } } }
        // The opened ticket's one text field is its reply.
        type("Still late in episode 2.")
        click(app.getString(R.string.forgot_password_send))
        waitFor("the reply among the messages", 60) { texts -> texts.takeIf { "alice\nStill late in episode 2." in it } }
    }

    @Test
    fun aTicketTheBackendRefusesShowsAnError() = open("support_tickets") {
        waitFor("the tickets", 60) { texts -> texts.takeIf { "Subtitles run late on Harbour Days" in it } }
        // Sent with no title, which the backend refuses.
        click(app.getString(R.string.report_issue_action))
        waitFor("the error", 60) { texts -> texts.takeIf { app.getString(R.string.error_generic) in it } }
    }
}
