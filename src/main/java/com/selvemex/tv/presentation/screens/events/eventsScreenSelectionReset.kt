package com.selvemex.tv.presentation.screens.events

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private fun eventsScreenSelectionReset(
    categories: List<String>,
    selectedCategory: MutableState<String>,
    selectedIndex: MutableIntState,
    selectedEvent: MutableState<EventAgendaItem?>
) {
    val activeCategory = selectedCategory.value
    if (activeCategory !in categories) {
        selectedCategory.value = "Todos"
        selectedIndex.intValue = 0
        selectedEvent.value = null
    }
}
