package com.alsario.tvv3.tickets

import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import com.alsario.tvv3.alsario.AlsaRioTicketsEnvelopeDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The ticket list as the program's Moshi (graph provider 8) reads it: a ticket whose unread count
 * the backend leaves null reads as null, and writes back as null.
 */
class SupportTicketJsonTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Test
    fun aNullUnreadCountReadsAndWritesAsNull() {
        val list = moshi.adapter(AlsaRioTicketsEnvelopeDto::class.java).fromJson(
            """{"success":true,"data":{"data":[{"id":7,"ticket_number":"TCK-7","title":"No sound","unread_count":null}]}}""",
        )!!
        val ticket = list.data!!.tickets.single()
        assertEquals("No sound", ticket.title)
        assertNull(ticket.unreadCount)

        val written = moshi.adapter(AlsaRioSupportTicketDto::class.java).toJson(ticket)
        assertNull(moshi.adapter(AlsaRioSupportTicketDto::class.java).fromJson(written)!!.unreadCount)
    }
}
