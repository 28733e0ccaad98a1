/*
 * Stands in for a shortened facade over navigation-compose and androidx.core: b(entry, holder,
 * content, composer, changed) is NavBackStackEntry.LocalOwnersProvider (the entry under its d5.j
 * wrapper); w(view) is ViewTree.getParentOrViewTreeDisjointParent.
 */
package r8

import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.navigation.compose.LocalOwnersProvider

object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(entry: d5.j, holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) {
        (@Composable {
            entry.entry.LocalOwnersProvider(holder, content as @Composable () -> Unit)
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun w(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()
}
