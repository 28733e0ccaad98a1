/*
 * Stands in for a shortened facade of library functions (shortened name used by the code):
 * x is dagger.hilt.EntryPoints.get with the arguments in the caller's order (entry-point class,
 * then the component holder); P is androidx.navigation.navArgument, whose builder block gets the
 * library's argument builder wrapped as d5.i_2. U is kotlin.math's Float.roundToInt,
 * V its Double.roundToLong. a is foundation's LazyVerticalGrid in the compiled form (columns,
 * modifier, state, contentPadding, the two arrangements, flingBehavior, userScrollEnabled,
 * overscroll, content over the library's LazyGridScope, composer, changed, default mask). t is
 * navigation-compose's createNavController (a d5.a0_2), E a text field value's getSelectedText.
 */
package me

import androidx.compose.ui.text.input.getSelectedText
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import dagger.hilt.EntryPoints
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import p1.real

object a_2 {
    @JvmStatic fun <T : Any> x(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

    @JvmStatic fun P(name: String, configure: (d5.i_2) -> Any?): NamedNavArgument =
        navArgument(name) { configure(d5.i_2(this)) }

    @JvmStatic fun E(value: t0.TextFieldValueRef): androidx.compose.ui.text.AnnotatedString = value.value.getSelectedText()

    /** createNavController(context) */
    @JvmStatic fun t(context: android.content.Context): d5.a0_2 = d5.a0_2(context)

    @JvmStatic fun U(value: Float): Int = value.roundToInt()

    /** kotlin.math's Double.roundToLong */
    @JvmStatic fun V(value: Double): Long = value.roundToLong()

    /** LazyVerticalGrid */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun a(columns: GridCells, modifier: Modifier?, state: Any?, padding: PaddingValues?, horizontal: Any?,
                     vertical: Any?, fling: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>,
                     composer: Composer, changed: Int, mask: Int) {
        val m = modifier.real()
        val scroll = mask and 128 != 0 || userScrollEnabled
        val f = (@Composable {
            LazyVerticalGrid(
                columns = columns,
                modifier = m,
                state = state as? LazyGridState ?: rememberLazyGridState(),
                contentPadding = padding ?: PaddingValues(0.dp),
                verticalArrangement = (vertical as? Arrangement.Vertical)?.let { a0.i_2.real(it) } ?: Arrangement.Top,
                horizontalArrangement = (horizontal as? Arrangement.Horizontal)?.let { a0.i_2.real(it) } ?: Arrangement.Start,
                flingBehavior = fling as? FlingBehavior ?: ScrollableDefaults.flingBehavior(),
                userScrollEnabled = scroll,
            ) { p1.Fn.call1(content, this) }
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }
}
