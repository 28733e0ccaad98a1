/*
 * Stands in for kotlinx.coroutines.Job under its shortened name (the type of a launched job a
 * view model keeps to cancel it).
 */
package hh

typealias s1_2 = kotlinx.coroutines.Job
