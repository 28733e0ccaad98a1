/*
 * Stands in for androidx.compose.runtime.MutableState under another of the project's names: the
 * same states as app.slots.MutableState (b1.m1_2, what mutableStateOf makes).
 */
package app.slots

typealias MutableCell<T> = MutableState<T>
