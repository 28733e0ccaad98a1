/*
 * Finds the b0_2 for the current composition from three sources in turn, and the first non-null
 * result wins. The sources are the composition local, then tags up the view tree, then the context
 * wrapper chain.
 */
package app.ui2

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import c.b0_2
import com.selvemex.tv.R

object BackDispatcherLookup {
    /**
     * A static local defaulting to null, so the fallbacks run unless a provider supplies a value.
     */
    val backDispatcherLocal = staticCompositionLocalOf<b0_2?> { null }

    /**
     * Finds the back-pressed dispatcher owner from the composition local, then the view tree, then the context chain.
     */
    @Composable
    fun findBackDispatcherOwner(): b0_2? {
        val localViewModelStoreOwner = backDispatcherLocal.current
        return localViewModelStoreOwner ?: run {
            var view: View? = LocalView.current
            var viewTreeOwner: b0_2? = null
            while (view != null) {
                // The safe cast turns a tag of another type into null, so the walk moves on
                // instead of failing.
                viewTreeOwner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? b0_2
                if (viewTreeOwner != null) break
                // Steps to whatever `r8.b_2.w` returns; a null or non-View result ends the loop
                // with null.
                view = r8.b_2.w(view) as? View
            }
            viewTreeOwner
        } ?: LocalContext.current.let {
            var context: Context? = it
            // Unwraps ContextWrapper layers through `baseContext`. The innermost context, which is
            // not a wrapper, is never tested, so the search then yields null.
            while (context is ContextWrapper) {
                if (context is b0_2) return@let context
                context = context.baseContext
            }
            null
        }
    }
}
