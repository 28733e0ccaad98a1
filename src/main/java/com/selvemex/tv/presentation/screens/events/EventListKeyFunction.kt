package com.selvemex.tv.presentation.screens.events

/** Content type for the event list: reads the item at the index and gives no type. */
private class EventListKeyFunction(private val items: List<EventAgendaItem>) : Function1<Int, Any?> {
    /**
     * Indexing still throws for an out-of-range index, though no type is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
