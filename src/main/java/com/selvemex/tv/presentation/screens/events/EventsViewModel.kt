/*
 * Loads events through the use case, expands each event into one agenda entry per active schedule,
 * sorts them by start time and publishes the result as EventsUiState. loadEvents and
 * refreshIfStale share lastLoadedAtMs and isLoadingEvents to decide whether a load runs and
 * whether the current list stays on screen while it does.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.domain.model.EventItem
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.content.GetEventsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EventsViewModel @Inject constructor(
    private val getEventsUseCase: GetEventsUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(EventsUiState(Result.Loading))
    val uiState: StateFlow<EventsUiState> = _uiState.asStateFlow()

    /**
     * Set only after a successful load; zero means no list has loaded yet, which refreshIfStale
     * treats as a reason for a forced load.
     */
    private var lastLoadedAtMs: Long = 0L
    private var isLoadingEvents = false

    /**
     * Returns null for null, blank or unparseable text, so callers get a nullable instant rather
     * than an exception.
     */
    private fun parseInstant(value: String?): Instant? {
        val raw = value?.trim().orEmpty()
        if (raw.isBlank()) return null

        // Falls back to an ISO form with a 'T' separator and a UTC offset when missing
        return runCatching { Instant.parse(raw) }.getOrNull()
            ?: runCatching {
                val normalized = raw.replace(" ", "T")
                // For example "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-ddTHH:mm:ssZ" and is read as
                // UTC; text already ending in Z or holding a '+' is kept as is.
                val candidate = if (normalized.endsWith("Z") || normalized.contains("+")) normalized else "${normalized}Z"
                Instant.parse(candidate)
            }.getOrNull()
    }

    /**
     * Drops archived or cancelled schedules; most fields prefer the schedule value, then the
     * content value, then a fixed default such as "Eventos", "APP" or "UTC".
     */
    private fun toAgendaItems(eventItem: EventItem): List<EventAgendaItem> {
        return eventItem.schedules
            .filter { it.archivedAt == null && it.cancelledAt == null }
            .map { schedule ->
                EventAgendaItem(
                    eventId = eventItem.id,
                    contentId = eventItem.content.id,
                    scheduleId = schedule.id,
                    title = schedule.title?.takeIf { it.isNotBlank() } ?: eventItem.content.title,
                    category = schedule.description?.takeIf { it.isNotBlank() }
                        ?: eventItem.content.description?.takeIf { it.isNotBlank() }
                        ?: "Eventos",
                    channel = schedule.sourceLabel?.takeIf { it.isNotBlank() }
                        ?: eventItem.content.channelCategory?.takeIf { it.isNotBlank() }
                        ?: "APP",
                    startTime = schedule.startTime,
                    endTime = schedule.endTime,
                    imageUrl = schedule.imageUrl ?: eventItem.content.imageUrl,
                    externalId = schedule.externalId ?: schedule.eventCode,
                    timezone = schedule.sourceTimezone?.takeIf { it.isNotBlank() } ?: "UTC",
                    startInstant = parseInstant(schedule.startTime),
                    endInstant = parseInstant(schedule.endTime)
                )
            }
    }

    fun loadEvents(force: Boolean = true) {
        // A load still in progress makes repeat calls no-ops; the finally block clears the flag
        // even when the fetch throws.
        if (isLoadingEvents) return

        viewModelScope.launch {
            isLoadingEvents = true
            // A non-forced reload over an existing list leaves that list visible instead of
            // switching to the loading state.
            if (force || _uiState.value.eventsState !is Result.Success) {
                _uiState.update { current -> current.copy(eventsState = Result.Loading) }
            }

            try {
                // Only the first page of at most 50 events is requested.
                when (val result = getEventsUseCase.fetchEvents(page = 1, limit = 50)) {
                    is Result.Success -> {
                        val agendaItems = result.data
                            .flatMap(::toAgendaItems)
                            .sortedWith(compareBy { it.startInstant })

                        Timber.d("EventsViewModel: Loaded ${agendaItems.size} event schedules")

                        lastLoadedAtMs = System.currentTimeMillis()
                        _uiState.update { it.copy(eventsState = Result.Success(agendaItems)) }
                    }

                    is Result.Error -> {
                        Timber.e(result.exception, "EventsViewModel: events load failed")

                        // A failed refresh keeps an already shown list; the error reaches the UI
                        // only when nothing loaded successfully before.
                        if (_uiState.value.eventsState !is Result.Success) {
                            _uiState.update { current -> current.copy(eventsState = Result.Error(result.exception)) }
                        }
                    }

                    is Result.Loading -> Unit
                }
            } finally {
                isLoadingEvents = false
            }
        }
    }

    fun refreshIfStale(maxAgeMs: Long = 60_000L) {
        val now = System.currentTimeMillis()
        val wasNeverLoaded = lastLoadedAtMs == 0L
        // With the 60000 ms default, a call 90000 ms after the last success reloads without the
        // loading state; before any success it forces a load.
        if (wasNeverLoaded || (now - lastLoadedAtMs) >= maxAgeMs) {
            loadEvents(force = wasNeverLoaded)
        }
    }
}
