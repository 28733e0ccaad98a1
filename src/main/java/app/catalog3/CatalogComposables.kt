/*
 * Shared catalog composables that screens call in source form: the loading indicator shown while
 * a catalog or session loads, the app's dialog, and the empty state (optional icon, title and subtitle) shown when
 * a finished load has nothing to list; and, for compiled callers, a labelled button and the top bar's backdrop.
 */
package app.catalog3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

object CatalogComposables {
    /**
     * The colour the player's artwork sampler (PlayerContinuation label 4) keeps for an artwork's
     * weighted mean colour, as a packed Compose colour. No code in the tree tells of an adjustment,
     * so the sampled colour is kept as it is.
     */
    fun adjustColor(color: Long): Long = color

    /**
     * The catalog content's restart body in compiled form (changed flags, then the composer): the
     * only parameterless content of this object, the loading indicator. Its one caller (UiLambda
     * kind 11) is constructed by nothing, so no caller tells more of it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun CatalogContent(changed: Int, composer: androidx.compose.runtime.Composer) {
        (@Composable { LoadingIndicator() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** A spinner centred in the space the modifier gives it. */
    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier) {
        CircularProgressIndicator(
            modifier = modifier.wrapContentSize(Alignment.Center),
            color = MaterialTheme.colorScheme.primary,
        )
    }

    /**
     * A dialog of the given width: its title, the subtitle when given, then the content, on the
     * theme's surface. A back press or an outside touch calls onDismissRequest.
     */
    @Composable
    fun AppDialog(
        onDismissRequest: () -> Unit,
        title: String,
        subtitle: String?,
        width: Dp = 560.dp,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Column(
                modifier = Modifier
                    .width(width)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(text = title, style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onSurface)
                if (subtitle != null) {
                    Text(text = subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                content()
            }
        }
    }

    /** Icon (when given), title and subtitle, stacked and centred. */
    @Composable
    fun EmptyState(
        title: String,
        subtitle: String,
        icon: ImageVector? = null,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * A labelled text button of the catalog screens in the compiled form its restart block
     * (RowContentLambda) calls: changed and default flags and the composer ahead of the label, the
     * click, the modifier and whether it is enabled. It is the theme's outlined button.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LabeledButton(
        changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, label: String, onClick: ke.a_2,
        modifier: p1.r_2?, enabled: Boolean,
    ) {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.OutlinedButton(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = enabled) { Text(label) }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    /** The backdrop behind a catalog screen's top bar: the theme's surface fading out downwards. */
    @JvmStatic
    @Composable
    fun CatalogToolbar(modifier: Modifier) {
        androidx.compose.foundation.layout.Box(
            modifier = modifier.fillMaxWidth().height(96.dp)
                .background(
                    androidx.compose.ui.graphics.Brush.verticalGradient(
                        listOf(MaterialTheme.colorScheme.surface, androidx.compose.ui.graphics.Color.Transparent),
                    ),
                ),
        )
    }

    /**
     * The key of a row's item: the catalog id and the preview id, the form the catalog rows key
     * their lazy items by (CatalogPreviewFunction); ProfileUpdateAction kind 4 keeps one focus
     * requester per key.
     */
    fun e(row: com.alsario.tvv3.domain.model.CatalogRow, preview: com.alsario.tvv3.domain.model.MetaPreview): String =
        "${row.catalogId}_${preview.id}"
}
