/*
 * The composable singletons of the collection screens in compiled form: the labels of the
 * editor's add-folder and import buttons, each a row content (RowScope, composer, changed) that
 * SettingValue.ActionButton draws. (The JVM name CollectionScreens is the file class of
 * CollectionScreens.kt, which the route table calls; the labels stand under their own name.)
 */
package app.catalog6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R

object CollectionScreenLabels {
    // Each label is a plain three-argument function that runs its text through the composer it is handed: a composable
    // lambda cast to Function3 fails Kotlin's arity check (the runtime's ComposableLambdaImpl counts as a Function2 first).
    @Suppress("UNCHECKED_CAST")
    @JvmField val addFolderLabel: Function3<RowScope, Composer, Int, Unit> = { _, composer, _ ->
        (@Composable { Text(stringResource(R.string.collections_editor_add_folder)) } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField val importLabel: Function3<RowScope, Composer, Int, Unit> = { _, composer, _ ->
        (@Composable { Text(stringResource(R.string.collections_import)) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
