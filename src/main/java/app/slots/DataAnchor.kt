/*
 * The start of a group's slot data in a group array where every group takes five ints: field 4
 * of the group's record (the same field CallbackAction kind 17 reads for the next group).
 */
@file:JvmName("DataAnchor")

package app.slots

fun dataAnchor(groups: IntArray, group: Int): Int = groups[group * 5 + 4]
