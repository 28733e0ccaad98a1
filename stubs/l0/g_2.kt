/*
 * Stands in for foundation's text context menu session (TextContextMenuSession, shortened name):
 * close() closes the open menu.
 */
package l0

interface g_2 {
    fun close()
}
