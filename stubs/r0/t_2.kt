/*
 * Stands in for a compose ui internal value handler (shortened name): a(value) takes a value
 * (f3.g_2). Plain: internal to the library.
 */
package r0

fun interface t_2 {
    fun a(value: f3.g_2)
}
