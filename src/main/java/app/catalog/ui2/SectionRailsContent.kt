/*
 * The list content of a catalog section (CatalogRailsScreen): the section title with its see-all
 * button, a row of hero titles, then one row per rail under the rail's title (the recently-added
 * and continue-watching rails under the screen's own labels when they carry none). A title's click
 * opens its detail page with its id and content type; the first hero and the first rail take the
 * screen's focus requesters.
 */
package app.catalog.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import app.lambda.ItemContent
import app.theme.LocalAppColors
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import com.alsario.tvv3.alsario.AlsaRioSectionRailDto
import com.selvemex.tv.R

fun LazyListScope.sectionRailsContent(
    title: String,
    onSeeAll: () -> Unit,
    railsFocusRequester: FocusRequester,
    state: SectionRailsUiState,
    onNavigateToDetail: ItemContent,
    heroFocusRequester: FocusRequester,
    recentlyAdded: String,
    continueWatching: String,
) {
    item(key = "section_header") {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, color = LocalAppColors.current.textPrimary)
            Button(onClick = onSeeAll) { Text(stringResource(R.string.content_see_all)) }
        }
    }
    if (state.heroItems.isNotEmpty()) {
        item(key = "section_hero") {
            ContentItemsRow(state.heroItems.map { it as AlsaRioContentItemDto }, heroFocusRequester, onNavigateToDetail)
        }
    }
    itemsIndexed(state.rails, key = { index, rail -> (rail as AlsaRioSectionRailDto).id + "_" + index }) { index, rail ->
        rail as AlsaRioSectionRailDto
        val railTitle = rail.title ?: when (rail.kind) {
            "recently_added" -> recentlyAdded
            "continue_watching" -> continueWatching
            else -> rail.kind
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(railTitle, color = LocalAppColors.current.textPrimary, modifier = Modifier.padding(horizontal = 24.dp))
            ContentItemsRow(rail.items, if (index == 0) railsFocusRequester else null, onNavigateToDetail)
        }
    }
}

@Composable
private fun ContentItemsRow(items: List<AlsaRioContentItemDto>, focusRequester: FocusRequester?, onNavigateToDetail: ItemContent) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(horizontal = 24.dp)) {
        itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
            val modifier = if (index == 0 && focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
            Button(onClick = { onNavigateToDetail(item.id.toString(), item.contentType ?: "movie", null) }, modifier = modifier) {
                Text(item.title)
            }
        }
    }
}
