/*
 * Stands in for androidx.compose.runtime.Recomposer.State under its shortened name: the library's
 * own enum.
 */
package b1

typealias a2_2 = androidx.compose.runtime.Recomposer.State
