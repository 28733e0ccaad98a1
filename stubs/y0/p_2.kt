/*
 * Stands in for a material ripple's merged no-argument lambda (the draw invalidation a ripple
 * state layer is given) under its shortened name: its callers only invoke() it, so it stands as
 * the Kotlin function type.
 */
package y0

typealias p_2 = () -> Any?
