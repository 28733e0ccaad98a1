/*
 * Holds the events screen state as a single load result of agenda items.
 */
package com.selvemex.tv.presentation.screens.events

import com.selvemex.tv.domain.model.Result

data class EventsUiState(
    val eventsState: Result<List<EventAgendaItem>>
)
