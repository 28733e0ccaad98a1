/*
 * The catalog composables a screen's lazy item draws a row or a poster with (read as
 * CatalogComposables.rowItem and CatalogComposables.posterItem): a poster card whose click opens
 * the title, with its name below when showTitle is set; and a titled row of those posters with a
 * "See all" action when showSeeAll is set, the first poster taking the given focus requester.
 */
package app.catalog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview
import com.selvemex.tv.R

@Composable
fun CatalogComposables.posterItem(
    meta: MetaPreview,
    onClick: () -> Unit,
    showTitle: Boolean,
    focusRequester: FocusRequester?,
) {
    Column(modifier = Modifier.width(140.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        val cardModifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
        Surface(
            onClick = onClick,
            modifier = cardModifier.fillMaxWidth().aspectRatio(2f / 3f),
            shape = RoundedCornerShape(8.dp),
        ) {
            AsyncImage(
                model = meta.poster,
                contentDescription = meta.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        if (showTitle) {
            Text(
                text = meta.name,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun CatalogComposables.rowItem(
    row: CatalogRow,
    onItemClick: (String, String) -> Unit,
    onSeeAll: () -> Unit,
    showSeeAll: Boolean,
    firstItemFocusRequester: FocusRequester? = null,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = row.catalogName, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            if (showSeeAll) {
                TextButton(onClick = onSeeAll) {
                    Text(text = stringResource(R.string.content_see_all))
                }
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(row.items, key = { _, meta -> meta.id }) { index, meta ->
                posterItem(
                    meta,
                    { onItemClick(meta.apiType, meta.id) },
                    showTitle = true,
                    focusRequester = if (index == 0) firstItemFocusRequester else null,
                )
            }
        }
    }
}
