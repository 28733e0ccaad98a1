/*
 * Stands in for a merged foundation draw lambda (a border's outline or scroll block with its brush or node) under its shortened name: holds what it captures. Plain: the library builds
 * and runs its own lambdas.
 */
package u

class r_2(@JvmField val a1: Any?, @JvmField val a2: Any?, @JvmField val a3: Any?)
