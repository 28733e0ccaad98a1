/*
 * The support_tickets route's screen (route 15) on the graph's view model over the ticket repository
 * (app.coroutine.KidsModel, graph provider 36): the account's tickets through SwitchLambda kind 15
 * (ItemListRenderer's ticket cards; a click hands on the ticket's id), beside them a form that opens
 * a ticket (title, description, category), and an opened ticket's description and messages through
 * SwitchLambda kind 16, read from the view model's state (tickets.TicketViewModel), with a reply sent
 * by SuspendTask kind 3, which appends it there. No screen of the route is in the tree: only these
 * merged-lambda parts.
 */
@file:JvmName("SupportTicketsScreenKt")

package app.support

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.Button
import app.account.SupportTicketRepository
import app.coroutine.KidsModel
import app.player2.SwitchLambda
import app.settings2.SuspendTask
import app.ui.theme.ThemeColors
import com.selvemex.tv.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tickets.TicketUiState

@Composable
fun SupportTicketsScreen(viewModel: KidsModel, onBack: () -> Unit) {
    val repository = viewModel.repository
    val scope = rememberCoroutineScope()
    var state by remember { mutableStateOf(SupportTicketState()) }
    var loadFailed by remember { mutableStateOf(false) }
    var reload by remember { mutableIntStateOf(0) }
    val thread by viewModel.state.collectAsState()
    var reply by remember { mutableStateOf("") }
    // The opened ticket is the view model's; closing it clears that state.
    val close = { viewModel.state.value = TicketUiState() }
    BackHandler { if (thread.ticket != null) close() else onBack() }
    LaunchedEffect(reload) {
        repository.fetchTickets().onSuccess { state = state.copy(tickets = it); loadFailed = false }.onFailure { loadFailed = true }
    }
    val onOpen: (Any?) -> Any? = { id ->
        scope.launch {
            repository.fetchTicket(id as Long).onSuccess {
                viewModel.state.value = TicketUiState(it.ticket, it.messages)
            }.onFailure { loadFailed = true }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.background).padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val ticket = thread.ticket
        if (ticket != null) {
            Text(ticket.title, color = ThemeColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
            LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SwitchLambda(ticket, state.copy(messages = thread.messages), 16).invoke(c0.h_2(this))
            }
            if (thread.sendFailed) Text(stringResource(R.string.error_generic), color = ThemeColors.textSecondary)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(reply, { reply = it }, modifier = Modifier.weight(1f))
                Button(onClick = {
                    viewModel.state.update { it.copy(isSending = true, sendFailed = false) }
                    viewModel.viewModelScope.launch(block = SuspendTask(viewModel, ticket, reply, 3))
                    reply = ""
                }, enabled = !thread.isSending) { Text(stringResource(R.string.forgot_password_send)) }
            }
            Button(onClick = close) { Text(stringResource(R.string.action_back)) }
        } else {
            if (loadFailed) Text(stringResource(R.string.error_loading_content), color = ThemeColors.textSecondary)
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SwitchLambda(state, onOpen, 15).invoke(c0.h_2(this))
                }
                NewTicketForm(repository, Modifier.weight(1f)) { reload++ }
            }
        }
    }
}

/** The form that opens a ticket through [repository] (title, description, category); [onCreated] after. */
@Composable
private fun NewTicketForm(repository: SupportTicketRepository, modifier: Modifier, onCreated: () -> Unit) {
    val scope = rememberCoroutineScope()
    var title by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var category by remember { mutableStateOf(SupportTicketRepository.categories.first()) }
    var createFailed by remember { mutableStateOf(false) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(title, { title = it }, label = { Text(stringResource(R.string.sort_title)) })
        OutlinedTextField(description, { description = it }, label = { Text("Description") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SupportTicketRepository.categories.forEach { c ->
                FilterChip(selected = c == category, onClick = { category = c }, label = { Text(c) })
            }
        }
        Button(onClick = {
            scope.launch { repository.createTicket(title, description, category).onSuccess { title = ""; description = ""; createFailed = false; onCreated() }.onFailure { createFailed = true } }
        }) { Text(stringResource(R.string.report_issue_action)) }
        if (createFailed) Text(stringResource(R.string.error_generic), color = ThemeColors.textSecondary)
    }
}
