/*
 * Stands in for navigation-compose's ComposeNavigator under its shortened name, as the back
 * gesture handler uses it: g(entry) readies an entry for the transition, e(entry, saveState) pops
 * it. The library's navigator is final and its transition calls are internal, so this is a plain
 * interface the caller's navigator object implements.
 */
package e5

interface i_2 {
    fun g(entry: d5.j)

    fun e(entry: d5.j, saveState: Boolean)
}
