/*
 * Stands in for kotlinx.coroutines' internal thread-context state (ThreadState, the accumulator of
 * the library's "update state" fold, which UiLambda kind 1 hands on) under its shortened name. The
 * library's class is internal, so it can't be named: a plain holder of the saved values.
 */
package nh

class w_2(@JvmField val values: Array<Any?> = emptyArray())
