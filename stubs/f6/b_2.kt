/*
 * Stands in for coil.size.Dimension's companion side under its shortened name: c is the library's
 * Dimension.Undefined.
 */
package f6

import coil.size.Dimension

object b_2 {
    @JvmField val c: Dimension = Dimension.Undefined
}
