/*
 * A collection header's label in its compiled form (text, modifier, composer, changed flags), as
 * ScreenContentLambda kind 3 calls it: the title in the theme's title style, or nothing while the
 * title is not loaded (null).
 */
@file:JvmName("ShowLoadingLabelKt")

package app.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun ShowLoadingLabel(title: String?, modifier: Modifier?, composer: Composer, changed: Int) {
    (@Composable {
        if (title != null) Text(title, modifier = modifier ?: Modifier, style = MaterialTheme.typography.titleMedium)
    } as (Composer, Int) -> Unit)(composer, changed)
}
