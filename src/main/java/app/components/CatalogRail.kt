/*
 * One catalog row as a titled horizontal rail of poster cards with a "See all" button at its end.
 * The given focus requester (if any) marks the first card.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview
import com.selvemex.tv.R
import components.PosterCard

@Composable
fun CatalogRail(
    title: String,
    row: CatalogRow,
    onItemClick: (MetaPreview) -> Unit,
    onSeeAll: () -> Unit,
    focusRequester: FocusRequester? = null,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(start = 48.dp),
        )
        LazyRow(
            contentPadding = PaddingValues(start = 48.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            itemsIndexed(row.items) { index, item ->
                PosterCard(
                    item = item,
                    onClick = { onItemClick(item) },
                    modifier = if (index == 0 && focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
                )
            }
            item {
                Button(onClick = onSeeAll) {
                    Text(text = stringResource(R.string.content_see_all))
                }
            }
        }
    }
}
