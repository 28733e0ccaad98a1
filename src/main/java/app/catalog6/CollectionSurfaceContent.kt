/*
 * Draws the inside of one editor row for either a Collection or a CollectionFolder. The two public
 * constructors store the item as Any with a mode flag, 1 for a collection and 0 for a folder, and
 * invoke casts it back according to that flag. Both layouts show a title and subtitle on the left
 * and four actions on the right: up arrow, down arrow, edit and delete, wired to onPrimary through
 * onQuaternary in that order. The enabled and selected flags act differently by mode. A collection
 * row disables the up or down button when they are true, while a folder row only changes the arrow
 * tints and keeps every button clickable.
 */
package app.catalog6

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionFolder
import java.util.Locale
import theme.ButtonContent
import theme.DangerContent
import theme.FocusedButtonContent
import theme.TextPrimary
import theme.TextSecondary
import theme.buttonContainerColor
import theme.focusBorderColor
import theme.focusedButtonContainerColor
import theme.localizedString

/** Surface content for a collection or folder row: title, subtitle and its action buttons. */
internal class CollectionSurfaceContent private constructor(
    private val mode: Int,
    private val item: Any,
    private val enabled: Boolean,
    private val onPrimary: () -> Unit,
    private val selected: Boolean,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
    private val onQuaternary: () -> Unit,
) {

    /**
     * Collection form. Here enabled and selected come right after their callbacks, whereas the
     * folder form takes them last, so named arguments avoid swapping them.
     */
    constructor(
        collection: Collection,
        enabled: Boolean,
        onPrimary: () -> Unit,
        selected: Boolean,
        onSecondary: () -> Unit,
        onTertiary: () -> Unit,
        onQuaternary: () -> Unit,
    ) : this(1, collection, enabled, onPrimary, selected, onSecondary, onTertiary, onQuaternary)

    /**
     * Folder form, mode 0. All four callbacks come first, then enabled and then selected.
     */
    constructor(
        folder: CollectionFolder,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        onTertiary: () -> Unit,
        onQuaternary: () -> Unit,
        enabled: Boolean,
        selected: Boolean,
    ) : this(0, folder, enabled, onPrimary, selected, onSecondary, onTertiary, onQuaternary)

    @Composable
    operator fun invoke(scope: BoxScope) {
        // Any mode other than 0 is drawn as a collection. The casts hold only because each
        // constructor pairs its mode with the matching item type.
        when (mode) {
            0 -> folderContent(item as CollectionFolder)
            else -> collectionContent(item as Collection)
        }
    }

    @Composable
    private fun folderContent(folder: CollectionFolder) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all width not taken by the buttons, and the
            // single-line ellipsized title keeps long names from pushing the buttons off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = folder.title,
                    color = TextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Turns the tile shape's enum name into a label. A name such as ABC_DEF becomes
                // "abc_def" and then "Abc_def", and underscores are kept. Locale.ROOT keeps the
                // casing the same whatever the device locale.
                val rawName = folder.tileShape.name
                val lowerCase = rawName.lowercase(Locale.ROOT)
                val capitalized = lowerCase.replaceFirstChar { it.uppercase(Locale.ROOT) }
                val count = folder.catalogSources.size
                // The localized string receives the number of catalog sources as its only format
                // argument.
                val baseText = localizedString(
                    R.string.collections_editor_catalog_count,
                    arrayOf<Any>(count)
                )
                // With a shape named ABC and three sources, this gives "Abc - " followed by the
                // localized text for 3.
                val displayText = "$capitalized - $baseText"
                Text(
                    text = displayText,
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Folder actions use EditorIconButton with 2.dp spacing, not the fully styled Buttons
            // of the collection row.
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                EditorIconButton(onPrimary) {
                    Icon(
                        Icons.Filled.KeyboardArrowUp,
                        contentDescription = null,
                        tint = if (enabled) TextSecondary else TextPrimary,
                    )
                }
                EditorIconButton(onSecondary) {
                    Icon(
                        Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = if (selected) TextSecondary else TextPrimary,
                    )
                }
                EditorIconButton(onTertiary) {
                    Icon(Icons.Filled.Edit, contentDescription = null)
                }
                EditorIconButton(onQuaternary) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }

    @Composable
    private fun collectionContent(collection: Collection) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Collection rows use 16.dp padding and titleMedium. The title has no maxLines, so a
            // long title can wrap, unlike the folder title.
            Column(modifier = Modifier.weight(1f)) {
                val string = collection.title
                Text(
                    text = string,
                    color = TextPrimary,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The subtitle shows only the number of folders in the collection, passed as the
                // single format argument.
                val string2 = localizedString(
                    R.string.collections_folder_count,
                    arrayOf<Any>(collection.folders.size)
                )
                Text(
                    text = string2,
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Each collection button repeats the same colors, 12.dp rounded shape and 2.dp
                // focus border. A change to one style has to be made in all four.
                Button(
                    onClick = onPrimary,
                    enabled = !enabled,
                    colors = ButtonDefaults.colors(
                        containerColor = buttonContainerColor(),
                        contentColor = ButtonContent,
                        focusedContainerColor = focusedButtonContainerColor(),
                        focusedContentColor = FocusedButtonContent,
                    ),
                    border = ButtonDefaults.border(
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, focusBorderColor()),
                            shape = RoundedCornerShape(12.dp),
                        ),
                    ),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(12.dp)),
                ) {
                    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
                }
                Button(
                    onClick = onSecondary,
                    enabled = !selected,
                    colors = ButtonDefaults.colors(
                        containerColor = buttonContainerColor(),
                        contentColor = ButtonContent,
                        focusedContainerColor = focusedButtonContainerColor(),
                        focusedContentColor = FocusedButtonContent,
                    ),
                    border = ButtonDefaults.border(
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, focusBorderColor()),
                            shape = RoundedCornerShape(12.dp),
                        ),
                    ),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(12.dp)),
                ) {
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                }
                Button(
                    onClick = onTertiary,
                    colors = ButtonDefaults.colors(
                        containerColor = buttonContainerColor(),
                        contentColor = ButtonContent,
                        focusedContainerColor = focusedButtonContainerColor(),
                        focusedContentColor = FocusedButtonContent,
                    ),
                    border = ButtonDefaults.border(
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, focusBorderColor()),
                            shape = RoundedCornerShape(12.dp),
                        ),
                    ),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(12.dp)),
                ) {
                    Icon(Icons.Filled.Edit, contentDescription = null)
                }
                Button(
                    onClick = onQuaternary,
                    colors = ButtonDefaults.colors(
                        containerColor = buttonContainerColor(),
                        contentColor = ButtonContent,
                        focusedContainerColor = focusedButtonContainerColor(),
                        focusedContentColor = DangerContent,
                    ),
                    border = ButtonDefaults.border(
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, focusBorderColor()),
                            shape = RoundedCornerShape(12.dp),
                        ),
                    ),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(12.dp)),
                ) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}
