/*
 * What a composition trace is read from (CallbackAction kind 17): a source holds the composer,
 * whose slot store is searched for a value and whose parent trace follows the found frames.
 */
package app.trace

interface TraceSource {
    val composer: TraceComposer
}

interface TraceComposer {
    val slotStore: SlotStore

    /** The frames of the compositions this one is nested in, innermost first. */
    fun parentTrace(): List<Any?>
}

/** A slot table: its group count and readers over it. */
interface SlotStore {
    val groupsSize: Int

    fun openReader(): SlotStoreReader
}

/**
 * A reader over a slot table whose groups take five ints each in [groups]; field 4 is the start
 * of the group's slot data.
 */
interface SlotStoreReader {
    val groups: IntArray
    val groupsSize: Int
    val slotsSize: Int

    fun isNode(group: Int): Boolean

    fun node(group: Int): Any?

    fun groupGet(group: Int, index: Int): Any?

    fun close()
}
