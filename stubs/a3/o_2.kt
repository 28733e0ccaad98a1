/*
 * Stands in for foundation's cached-bitmap border draw lambda (bounds, bitmap reference, bitmap size, colour filter) under its shortened name: holds what it captures. Plain: the library builds
 * and runs its own lambdas.
 */
package a3

class o_2(@JvmField val a1: Any?, @JvmField val a2: Any?, @JvmField val a3: Any?, @JvmField val a4: Any?)
