/*
 * The string lookup compiled-form screens call with their composer (StringResources.resolve): the
 * resource string for the current composition, as ThemeKt.stringResource reads it.
 */
package app.ui

import app.theme.ThemeKt

object StringResources {
    fun resolve(id: Int, composer: androidx.compose.runtime.Composer): String = ThemeKt.stringResource(id, composer)
}
