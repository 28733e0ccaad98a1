/*
 * Stands in for a library element type under the shortened name ui.u1_2 whose only use (UiLambda
 * kind 13, a list key: the element's a.e()) shows no more of it: the element holds an entry a,
 * whose e() is the element's key.
 */
package ui

class u1_2(@JvmField val a: Entry) {
    fun interface Entry {
        fun e(): Any?
    }
}
