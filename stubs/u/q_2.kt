/*
 * Stands in for foundation's rounded-border draw lambda (fill flag, brush, corner radius, half stroke, stroke width, top-left, inset size, stroke) under its shortened name: holds what it captures. Plain: the library builds
 * and runs its own lambdas.
 */
package u

class q_2(@JvmField val a1: Any?, @JvmField val a2: Any?, @JvmField val a3: Any?, @JvmField val a4: Any?, @JvmField val a5: Any?, @JvmField val a6: Any?, @JvmField val a7: Any?, @JvmField val a8: Any?)
