/*
 * Stands in for androidx.collection.MutableObjectList under its shortened name (the library class
 * is final): a wrapper over the library's list; a(element) is add, j(element) remove, and the
 * fields a and b are its content and size as the compiled code reads them.
 */
package p

import androidx.collection.MutableObjectList

class c0_2 {
    private val list = MutableObjectList<Any?>()

    fun a(element: Any?): Boolean = list.add(element)

    fun j(element: Any?): Boolean = list.remove(element)

    val a: Array<Any?> get() = Array(list.size) { list[it] }

    val b: Int get() = list.size
}
