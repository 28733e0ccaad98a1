/*
 * An open context menu that an entry's handler receives: closing it ends the session.
 */
package app.menu

fun interface MenuSession {
    fun close()
}
