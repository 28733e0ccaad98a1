/*
 * The string lookup the compiled-form screens call with their composer: the resource string for
 * the current composition (the library's stringResource).
 */
package app.theme

import b1.u_2

object Strings {
    fun get(id: Int, composer: u_2): String = sc.g_2.c(id, composer)

    fun resource(id: Int, composer: u_2): String = get(id, composer)
}
