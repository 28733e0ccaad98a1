/*
 * Stands in for a merged library draw lambda with only its kind (the empty border draw) under its shortened name: holds what it captures. Plain: the library builds
 * and runs its own lambdas.
 */
package tb

class k_2(@JvmField val a1: Any?)
