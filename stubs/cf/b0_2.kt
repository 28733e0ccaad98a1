/*
 * Stands in for kotlin-metadata's TypeTable (internal to the library) under its shortened name:
 * a(id) is the type at that index of the table.
 */
package cf

class b0_2(private val types: List<uf.q0_2>) {
    fun a(id: Int): uf.q0_2 = types[id]
}
