/*
 * Stands in for a shortened facade of library functions (shortened name used by the code):
 * x is dagger.hilt.EntryPoints.get with the arguments in the caller's order (entry-point class,
 * then the component holder); P is androidx.navigation.navArgument, whose builder block gets the
 * library's argument builder wrapped as d5.i_2. U is kotlin.math's Float.roundToInt,
 * V its Double.roundToLong.
 */
package me

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import dagger.hilt.EntryPoints
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object a_2 {
    @JvmStatic fun <T : Any> x(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

    @JvmStatic fun P(name: String, configure: (d5.i_2) -> Any?): NamedNavArgument =
        navArgument(name) { configure(d5.i_2(this)) }

    @JvmStatic fun U(value: Float): Int = value.roundToInt()

    /** kotlin.math's Double.roundToLong */
    @JvmStatic fun V(value: Double): Long = value.roundToLong()
}
