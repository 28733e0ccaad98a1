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
    @Suppress("UNCHECKED_CAST")
    @JvmField val addFolderLabel: Function3<RowScope, Composer, Int, Unit> =
        (@Composable { _: RowScope -> Text(stringResource(R.string.collections_editor_add_folder)) })
            as Function3<RowScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    @JvmField val importLabel: Function3<RowScope, Composer, Int, Unit> =
        (@Composable { _: RowScope -> Text(stringResource(R.string.collections_import)) })
            as Function3<RowScope, Composer, Int, Unit>
}
