/*
 * Stands in for androidx.compose.foundation.lazy's LazyColumn (g) and LazyRow (h) under the
 * shortened class the compiled callers use. They pass the arguments the library functions kept
 * (modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled,
 * overscrollEffect, content) and the library's default mask (reverseLayout, bit 3, is not
 * passed). The content gets the LazyListScope stand-in c0.h_2. o is navigation-compose's
 * NavGraphBuilder.composable(route, arguments, content) with the library's default transitions;
 * the content is the compiled destination (animated scope, back stack entry, composer, change int).
 */
package s5

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import p1.real
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

@Suppress("UNCHECKED_CAST")
object a_2 {
    /** LazyColumn */
    @JvmStatic fun g(modifier: Modifier?, state: Any?, padding: PaddingValues?, arrangement: Any?, alignment: Any?,
                     fling: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>,
                     composer: Composer, changed: Int, mask: Int) {
        val m = modifier.real()
        val scroll = mask and 128 != 0 || userScrollEnabled
        val f = (@Composable {
            LazyColumn(
                modifier = m,
                state = state as? LazyListState ?: (state as? c0.x)?.state ?: rememberLazyListState(),
                contentPadding = padding ?: PaddingValues(0.dp),
                verticalArrangement = (arrangement as? Arrangement.Vertical)?.let { a0.i_2.real(it) } ?: Arrangement.Top,
                horizontalAlignment = alignment as? Alignment.Horizontal ?: Alignment.Start,
                flingBehavior = fling as? FlingBehavior ?: ScrollableDefaults.flingBehavior(),
                userScrollEnabled = scroll,
            ) { p1.Fn.call1(content, c0.h_2(this)) }
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }

    /** LazyRow */
    @JvmStatic fun h(modifier: Modifier?, state: Any?, padding: PaddingValues?, arrangement: Any?, alignment: Any?,
                     fling: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>,
                     composer: Composer, changed: Int, mask: Int) {
        val m = modifier.real()
        val scroll = mask and 128 != 0 || userScrollEnabled
        val f = (@Composable {
            LazyRow(
                modifier = m,
                state = state as? LazyListState ?: (state as? c0.x)?.state ?: rememberLazyListState(),
                contentPadding = padding ?: PaddingValues(0.dp),
                horizontalArrangement = (arrangement as? Arrangement.Horizontal)?.let { a0.i_2.real(it) } ?: Arrangement.Start,
                verticalAlignment = alignment as? Alignment.Vertical ?: Alignment.Top,
                flingBehavior = fling as? FlingBehavior ?: ScrollableDefaults.flingBehavior(),
                userScrollEnabled = scroll,
            ) { p1.Fn.call1(content, c0.h_2(this)) }
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }

    /**
     * NavGraphBuilder.composable; a null argument list is the library's empty default. The content
     * (a j1.e_2, which implements every arity as the runtime's composable lambda does) is called
     * through p1.Fn: a Kotlin cast to a four-argument function type would check the arity it
     * reports first, and j1.e_2 reports none of its own.
     */
    @JvmStatic fun o(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Function4<*, *, *, *, *>, mask: Int) {
        builder.composable(route, arguments ?: emptyList()) { entry -> p1.Fn.call4(content, this, entry, currentComposer, 0) }
    }

    /**
     * Plays url in an outside video player: an ACTION_VIEW intent with the video type, the title
     * as the intent's title extra and the playback's extras (headers and the like) as string
     * extras, started as a new task. A device without such a player leaves it unplayed.
     */
    @JvmStatic
    fun T(context: android.content.Context, url: String, title: String?, extras: Map<String, String>?) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            .setDataAndType(android.net.Uri.parse(url), "video/*")
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        if (title != null) intent.putExtra("title", title)
        extras?.forEach { (key, value) -> intent.putExtra(key, value) }
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
        }
    }
}
