/*
 * Stands in for a shortened one-flag holder that a profile layout action sets before it opens
 * the layout section (a(true)). Plain: the flag is kept here.
 */
package sa

object x0_2 {
    @Volatile
    @JvmStatic
    var flag: Boolean = false
        private set

    @JvmStatic
    fun a(value: Boolean) {
        flag = value
    }
}
