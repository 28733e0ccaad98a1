/*
 * The search screen's event sent when the search overlay is closed.
 */
package app.layout

object CloseSearchEvent
