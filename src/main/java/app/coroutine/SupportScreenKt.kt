/*
 * The support screen's composables as the compiled callers reach them (SupportScreenKt):
 * ticketListItem is one ticket's card in the tickets list (ItemListRenderer's ticket kind), with
 * its number and status, its title, its category, and its unread count when there is one; a
 * click hands on to onClick.
 */
package app.coroutine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto

object SupportScreenKt {
    @JvmStatic
    @Composable
    fun ticketListItem(ticket: AlsaRioSupportTicketDto, onClick: () -> Any?) {
        Surface(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(text = listOf(ticket.ticketNumber, ticket.status).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.labelMedium)
                Text(text = ticket.title, style = MaterialTheme.typography.titleMedium)
                if (ticket.category.isNotBlank()) {
                    Text(text = ticket.category, style = MaterialTheme.typography.bodySmall)
                }
                val unread = ticket.unreadCount ?: 0L
                if (unread > 0L) {
                    Text(text = unread.toString(), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}
