/*
 * Stands in for the inner block of kotlinx.coroutines' combine(flow, flow2, transform) under its
 * shortened name: it holds the two-value suspend transform that lh.c_2.a applies to the latest
 * values of the combined flows.
 */
package kh

class i0_2(@JvmField val transform: Function3<*, *, *, *>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?)
