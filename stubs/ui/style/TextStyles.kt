/*
 * Stands in for androidx.tv.material3.Typography under the name the compiled code imports from
 * ui.style: the same stand-in as p5.b3_2 (constructor by the fifteen style names, styles read by
 * name or as a..o).
 */
package ui.style

typealias TextStyles = p5.b3_2
