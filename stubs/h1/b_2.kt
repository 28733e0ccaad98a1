/*
 * Stands in for kotlinx.collections.immutable's PersistentOrderedSet (the runtime's internal copy)
 * under its shortened name: f the first element, g the last, h the links of every element.
 */
package h1

class b_2<E>(@JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: c_2) : e1.e_2<E> {
    fun isEmpty(): Boolean = h.isEmpty()
}
