/*
 * A composition trace: the frames from the found location outwards.
 */
package app.trace

data class TraceResult(val trace: List<Any?>)
