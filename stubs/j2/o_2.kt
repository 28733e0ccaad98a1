/*
 * Stands in for androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException under
 * its shortened name: the library's own class (constructed with the timeout in milliseconds).
 */
package j2

typealias o_2 = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
