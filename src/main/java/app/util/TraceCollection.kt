/*
 * The trace frames a slot-table reader gives for a found location: the location itself (group and
 * data offset), the innermost frame, which the composer's parent trace then follows.
 */
@file:JvmName("TraceCollection")

package app.util

import app.trace.SlotLocation
import app.trace.SlotStoreReader

fun collectTrace(reader: SlotStoreReader, group: Int, dataOffset: Int?): List<Any?> =
    if (group in 0 until reader.groupsSize) listOf(SlotLocation(group, dataOffset)) else emptyList()
