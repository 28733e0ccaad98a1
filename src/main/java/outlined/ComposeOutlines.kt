/*
 * Call sequences the shrinker outlined out of the compiled-form screens, each as it runs in
 * place: a spacer of the given height (dp) followed by a string look-up or a composition-local
 * read, and a string look-up inside its own replace group.
 */
package outlined

import androidx.compose.runtime.Composer
import app.theme.AppStrings

object ComposeOutlines {
    /** Spacer(modifier.height(height)), then the string [id] (with its app-text override). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun spacerThenString(modifier: androidx.compose.ui.Modifier?, height: Float, composer: Composer, id: Int, stringComposer: Composer): String {
        a0.c_2.g(composer, a0.b2_2.g(modifier, height))
        return AppStrings.get(id, stringComposer)
    }

    /** Spacer(modifier.height(height)), then the current value of [local]. */
    @JvmStatic fun spacerThenLocal(modifier: androidx.compose.ui.Modifier?, height: Float, composer: b1.u_2, local: Any?): Any? {
        a0.c_2.g(composer, a0.b2_2.g(modifier, height))
        return composer.j(local)
    }

    /** The string [id] read inside a replace group under [key]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun groupedString(composer: Composer, key: Int, id: Int, stringComposer: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = AppStrings.get(id, stringComposer)
        composer.endReplaceGroup()
        return text
    }
}
