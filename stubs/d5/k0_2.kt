/*
 * Stands in for the NavType companion (shortened name used by the code): the library's own
 * StringType (j), BoolType (h) and IntType (b) objects.
 */
package d5

import androidx.navigation.NavType

object k0_2 {
    @JvmField val j: NavType<String?> = NavType.StringType
    @JvmField val h: NavType<Boolean> = NavType.BoolType
    @JvmField val b: NavType<Int> = NavType.IntType
}
