/*
 * Key function that ignores its argument and always returns null.
 */
package com.selvemex.tv.presentation.screens.events

internal object EventsAgendaNoKey : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = null
}
