/*
 * Stands in for androidx.compose.ui.input.pointer.PointerInputScope under its shortened name: the
 * library's own interface.
 */
package j2

typealias a0_2 = androidx.compose.ui.input.pointer.PointerInputScope
