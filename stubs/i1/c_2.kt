/*
 * Stands in for the Compose runtime's internal slot-table stack-trace helpers (shortened name):
 * f(writer, table, group, parent) lists the trace frames from the writer's group up (o1.c_2).
 * Plain: internal to the runtime; a writer stand-in carries no source information, so the list
 * holds one frame for the group.
 */
package i1

class c_2 {
    companion object {
        @JvmStatic
        fun f(writer: b1.s2, table: Any?, group: Int, parent: Any?): List<o1.c_2> =
            listOf(o1.c_2(null, parent, group))
    }
}
