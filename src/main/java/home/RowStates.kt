/*
 * The per-row view state of the home catalog rows, keyed by row id: the lazy-row scroll states
 * (listStates) and the focus requesters of each row's items by item id (itemHandles). The row
 * focus lambda (app.slots.ActionRunner kind 5) reads them to hand focus back to the item a row
 * last showed.
 */
package home

class RowStates(
    val listStates: MutableMap<String, c0.x> = mutableMapOf(),
    val itemHandles: MutableMap<String, MutableMap<String, u1.x>> = mutableMapOf(),
)
