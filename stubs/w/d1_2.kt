/*
 * Stands in for androidx.compose.foundation.gestures.Orientation under its shortened name: the
 * library's own enum.
 */
package w

typealias d1_2 = androidx.compose.foundation.gestures.Orientation
