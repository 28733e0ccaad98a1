/*
 * Turns remote-control key presses on the events screen into Compose state changes. Up and down
 * move focus through the event list, left and right switch date tabs and reset the focus, and
 * center or Enter acts on the selected event. The handler is itself a KeyEvent-to-Boolean
 * function, so it can be passed straight to a key-event modifier. It writes into state objects it
 * is given rather than owning any, and its return value says whether the key was consumed.
 */
package com.selvemex.tv.presentation.screens.events

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import java.time.Duration
import java.time.Instant

class KeyNavigationHandler(
    private val events: List<EventAgendaItem>,
    private val selectedEvent: EventAgendaItem?,
    private val dateTabs: List<String>,
    private val focusedIndex: MutableIntState,
    private val selectedEventId: MutableState<Long?>,
    private val onEventSelected: (Long) -> Unit,
    private val context: Context,
    private val now: MutableState<Instant>,
    private val selectedDate: MutableState<String>
) : (KeyEvent) -> Boolean {
    override operator fun invoke(event: KeyEvent): Boolean {
        // Only key-down counts, so each press acts once; key-up and every key not matched below
        // return false and go on to other handlers.
        if (event.type != KeyEventType.KeyDown) return false
        var handled = false
        when (event.key) {
            Key.DirectionDown -> {
                // Clamped to the last index. For an empty list the bound is 0 and getOrNull yields
                // a null id. With focus at 2 in three events, the index stays 2.
                val nextIndex = (focusedIndex.intValue + 1)
                    .coerceAtMost((events.size - 1).coerceAtLeast(0))
                focusedIndex.intValue = nextIndex
                selectedEventId.value = events.getOrNull(nextIndex)?.scheduleId
                handled = true
            }

            Key.DirectionUp -> {
                val prevIndex = (focusedIndex.intValue - 1).coerceAtLeast(0)
                focusedIndex.intValue = prevIndex
                selectedEventId.value = events.getOrNull(prevIndex)?.scheduleId
                handled = true
            }

            Key.DirectionCenter, Key.Enter -> {
                selectedEvent?.let { item ->
                    val currentNow = now.value
                    when (item.statusAt(currentNow)) {
                        EventTimelineStatus.LIVE -> onEventSelected(item.scheduleId)
                        EventTimelineStatus.UPCOMING -> {
                            val message = item.startInstant?.let { start ->
                                val diff = Duration.between(now.value, start).toMillis()
                                // Rounds down to whole minutes with a floor of one: 90 minutes
                                // gives 1h 30m, 1500 minutes gives 1d 1h, and 30 seconds or a
                                // start already passed gives 1m.
                                val totalMinutes = (diff.coerceAtLeast(0) / 60_000).coerceAtLeast(1)
                                val days = totalMinutes / (24 * 60)
                                val hours = (totalMinutes % (24 * 60)) / 60
                                val minutes = totalMinutes % 60
                                // Shows at most two units, dropping minutes once a full day is
                                // reached.
                                val descriptor = when {
                                    days > 0 && hours > 0 -> "${days}d ${hours}h"
                                    days > 0 -> "${days}d"
                                    hours > 0 && minutes > 0 -> "${hours}h ${minutes}m"
                                    hours > 0 -> "${hours}h"
                                    else -> "${minutes}m"
                                }
                                "Próximamente · inicia en $descriptor"
                            } ?: "Próximamente"
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }

                        EventTimelineStatus.FINISHED -> {
                            Toast.makeText(context, "Evento terminado", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Consumed only when an event is selected, whatever its status.
                handled = selectedEvent != null
            }

            Key.DirectionLeft -> {
                // A date not found among the tabs counts as the first tab, so Left stays on it and
                // Right moves to the second.
                val currentIndex = dateTabs.indexOf(selectedDate.value).coerceAtLeast(0)
                val targetIndex = (currentIndex - 1).coerceAtLeast(0)
                selectedDate.value = dateTabs[targetIndex]
                // Changing the date resets focus to the first row and clears the selected id.
                focusedIndex.intValue = 0
                selectedEventId.value = null
                handled = true
            }

            Key.DirectionRight -> {
                val currentIndex = dateTabs.indexOf(selectedDate.value).coerceAtLeast(0)
                val targetIndex = (currentIndex + 1)
                    .coerceAtMost(dateTabs.lastIndex.coerceAtLeast(0))
                selectedDate.value = dateTabs[targetIndex]
                focusedIndex.intValue = 0
                selectedEventId.value = null
                handled = true
            }
        }
        return handled
    }
}
