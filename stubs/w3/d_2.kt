// Stands in for kotlin.collections.AbstractList (shortened name used by the code): the standard
// library's own read-only list base (subclasses give getSize and get).
package w3

abstract class d_2 : AbstractList<Any?>()
