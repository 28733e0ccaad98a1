/*
 * Stands in for kotlinx.coroutines.channels.Channel under its shortened name (the conflated signal
 * channel a download observer feeds); n(cause) is the library's SendChannel.close(cause).
 */
package jh

typealias h_2 = kotlinx.coroutines.channels.Channel<Any?>

fun h_2.n(cause: Throwable?): Boolean = close(cause)
