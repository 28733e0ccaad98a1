/*
 * Packs many small one-argument functions into one class: the kind fixed at construction picks a
 * branch of invoke, which casts the untyped argument to the type that branch expects. Each branch
 * then returns a result, or Unit when it only draws or sets something. The branches cover draw
 * callbacks, id extractors for UI models, ViewModel creation from CreationExtras, navigation
 * helpers and string helpers. Kind 6 builds a kind 8 instance as its draw-with-content callback,
 * so those two branches work as a pair. Passing an argument of the wrong type for a kind fails
 * with ClassCastException.
 */
package app.home

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import app.account.FeaturedChannelUi
import app.account.HeroBannerUi
import app.account.NewsItemUi
import app.codec.CodecUtils
import app.kids.KidsGroupRailUi
import app.layout.ScaffoldLayout
import app.nav.HandleViewModel
import com.alsario.tvv3.domain.model.LibraryEntry
import java.util.Locale

/**
 * kind never changes after construction; values 0 to 28 select a named branch, and every other
 * value falls through to the NavDestination branch.
 */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Any m3.e_2 argument yields kind 12, so such an instance throws on every call.
     */
    constructor(value: m3.e_2) : this(12)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1, 3 and 4 do nothing and return Unit, while kind 2 always returns false.
            0 -> Unit
            1 -> Unit
            2 -> false
            3 -> Unit
            4 -> Unit
            5 -> {
                val row = obj as HomeRow
                wd.p_2.T(row.items)
            }
            6 -> {
                val cacheScope = obj as CacheDrawScope
                // Content is drawn first, then the overlay (kind 8) on top of it
                cacheScope.onDrawWithContent(DispatchFunction(8) as ContentDrawScope.() -> Unit)
            }
            7 -> {
                val drawScope = obj as DrawScope
                // The radius is half the shorter side plus 1.5, e.g. a 40 by 30 scope gives 16.5,
                // so the circle reaches slightly past the bounds.
                drawScope.drawCircle(Color.b, drawScope.size.minDimension / 2.0f + 1.5f)
                Unit
            }
            8 -> {
                val contentScope = obj as ContentDrawScope
                contentScope.drawContent()
                // The full-size overlay is drawn after drawContent, so it covers the content
                // rather than lying beneath it.
                contentScope.drawRect(HomeBrushes.overlay, size = contentScope.size)
                Unit
            }
            // Kinds 9, 10, 11 and 16 map a UI model to its identifier field.
            9 -> (obj as FeaturedChannelUi).channelId
            10 -> (obj as HeroBannerUi).id
            11 -> (obj as NewsItemUi).itemId
            12 -> throw CodecUtils.newClassCastException(obj)
            // Kinds 13 and 27 each build a ViewModel around the SavedStateHandle created from the
            // CreationExtras.
            13 -> BackStackEntryIdViewModel((obj as CreationExtras).createSavedStateHandle())
            14 -> (obj as NavBackStackEntry).k
            15 -> {
                // The entry's destination must be a ComposeNavigator.Destination or the cast
                // throws; this kind always returns null.
                val destination = ((obj as r.q_2<*>).c() as NavBackStackEntry).g
                val composeDestination = destination as ComposeNavigator.Destination
                for (ancestor in ScaffoldLayout.hierarchy(composeDestination)) {
                }
                null
            }
            16 -> (obj as KidsGroupRailUi).groupId
            17 -> {
                // Two-digit lowercase hex of the byte
                String.format("%02x", obj as Byte)
            }
            18 -> {
                val key = obj as String
                // Kinds 18 and 19 return the trimmed system property, or null when it is unset or
                // blank, e.g. " x " gives x and "   " gives null.
                val property = System.getProperty(key)
                if (property != null) {
                    val trimmed = property.trim()
                    if (trimmed.length > 0) {
                        return trimmed
                    }
                    return null
                }
                null
            }
            19 -> {
                val key2 = obj as String
                val property2 = System.getProperty(key2)
                if (property2 != null) {
                    val trimmed2 = property2.trim()
                    if (trimmed2.length > 0) {
                        return trimmed2
                    }
                    return null
                }
                null
            }
            // Kinds 20 to 23 ignore the argument and wrap the same itemSpan result.
            20 -> d0.e_2(ScaffoldLayout.itemSpan(d0.t_2.b))
            21 -> d0.e_2(ScaffoldLayout.itemSpan(d0.t_2.b))
            22 -> d0.e_2(ScaffoldLayout.itemSpan(d0.t_2.b))
            23 -> d0.e_2(ScaffoldLayout.itemSpan(d0.t_2.b))
            24 -> {
                val entry = obj as LibraryEntry
                // The key has the form type:id, e.g. type movie and id 42 give movie:42.
                CodecUtils.concatThree(entry.type, ":", entry.id)
            }
            25 -> {
                // Title-cases the first character of the token
                val s = obj as String
                if (s.length > 0) {
                    val first = s[0]
                    // Only a lowercase first character changes, and Locale.ROOT keeps the result
                    // the same on every device locale; e.g. drama becomes Drama, while an empty
                    // string is returned as is.
                    val head = if (Character.isLowerCase(first)) first.titlecase(Locale.ROOT) else first.toString()
                    return StringBuilder().append(head).append(s.substring(1)).toString()
                }
                s
            }
            26 -> {
                val receiver = obj as SemanticsPropertyReceiver
                receiver.set(x2.u_2.e, Unit)
                Unit
            }
            27 -> HandleViewModel((obj as CreationExtras).createSavedStateHandle())
            28 -> {
                val it = obj as NavOptionsBuilder
                it.c = true
                Unit
            }
            else -> {
                val destination = obj as NavDestination
                val parent = destination.h
                // The parent is returned only when parent.k.b matches destination.g.b; with no
                // parent or a mismatch the result is null.
                if (parent == null || parent.k.b != destination.g.b) {
                    return null
                }
                parent
            }
        }
    }
}
