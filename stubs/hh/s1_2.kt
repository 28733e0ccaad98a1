/*
 * Stands in for kotlinx.coroutines.Job under its shortened name (the type of a launched job a
 * view model keeps to cancel it).
 */
package hh

typealias s1_2 = kotlinx.coroutines.Job

/** Job.cancel(cause) under its shortened name (a disposer cancelling the jobs it launched). */
fun s1_2.a(cause: java.util.concurrent.CancellationException?) = cancel(cause)
