/*
 * Keys each index by applying the key function to the string at that index.
 */
package com.selvemex.tv.presentation.screens.events

private class EventsAgendaKeyFunction(
    private val keyFunction: EventsAgendaNoKey,
    private val items: List<String>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = keyFunction(items[index])
}
