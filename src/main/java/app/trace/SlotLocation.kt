/*
 * Where a value was found in a slot table: its group, and the slot index inside the group's data,
 * or null when the value is the group's node.
 */
package app.trace

data class SlotLocation(val group: Int, val dataOffset: Int?)
