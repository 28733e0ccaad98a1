/*
 * Stands in for foundation's rectangle-border draw lambda (brush, top-left, size, style) under its shortened name: holds what it captures. Plain: the library builds
 * and runs its own lambdas.
 */
package u

class p_2(@JvmField val a1: Any?, @JvmField val a2: Any?, @JvmField val a3: Any?, @JvmField val a4: Any?)
