/*
 * Stands in for foundation's internal HandleState (which selection handles a text field shows)
 * under its shortened name. Plain: internal to the library.
 */
package i0

enum class k0_2 { None, Selection, Cursor }
