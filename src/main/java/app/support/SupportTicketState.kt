/*
 * The support screen's state: the account's tickets and the messages of the open ticket.
 */
package app.support

import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import com.alsario.tvv3.alsario.AlsaRioTicketMessageDto

data class SupportTicketState(
    val tickets: List<AlsaRioSupportTicketDto> = emptyList(),
    val messages: List<AlsaRioTicketMessageDto> = emptyList(),
)
