/*
 * The news route's screen (news?newsId={newsId}) on news.NewsViewModel: the news of the app's
 * language listed through newsItem (an unread item is marked), and beside the list the opened item
 * through itemWithId; opening an item marks it read. The route's newsId opens that item once the
 * list holds it. The two item helpers take the compiled form (their arguments, then the composer
 * and its changed flags) in which app/detail/ComposeScreenLambda kinds 4 and 5 call them.
 */
@file:JvmName("NewsScreenKt")

package app.news

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Surface
import app.account.NewsItemUi
import app.catalog3.LoadingIndicator
import app.ui.theme.ThemeColors
import com.selvemex.tv.R
import news.NewsUiState
import news.NewsViewModel

@Composable
fun NewsScreen(viewModel: NewsViewModel, newsId: Long?, onBack: () -> Unit) {
    BackHandler { onBack() }
    val state by viewModel.state.collectAsState()
    LaunchedEffect(newsId, state.isLoading) {
        if (state.openedItem == null) state.items.firstOrNull { it.id == newsId }?.let(viewModel::openItem)
    }
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.background).padding(horizontal = 48.dp, vertical = 24.dp)
    ) {
        Text(stringResource(R.string.news_title), color = ThemeColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(16.dp))
        when {
            state.isLoading -> LoadingIndicator(Modifier.fillMaxSize())
            state.loadFailed -> Text(stringResource(R.string.error_loading_content), color = ThemeColors.textSecondary)
            else -> Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(state.items) { item ->
                        newsItem(item, { viewModel.openItem(item) }, Modifier.fillMaxWidth(), currentComposer(), 0)
                    }
                }
                state.openedItem?.let { itemWithId(it.id, state, onBack, currentComposer(), 0) }
            }
        }
    }
}

/** One news item: its title, category and date, and the unread mark; a click opens it ([onClick]). */
fun newsItem(newsItem: NewsItemUi, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
    Surface(onClick = onClick, modifier = modifier) {
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp)) {
            Text(newsItem.title, color = ThemeColors.textPrimary, style = MaterialTheme.typography.titleMedium)
            Text(listOfNotNull(newsItem.category, newsItem.publishedAt).joinToString(" · "), color = ThemeColors.textTertiary)
            if (!newsItem.isRead) Text(stringResource(R.string.news_unread_label), color = ThemeColors.accent)
        }
    }
}

/** The item of [details] with [id], in full (title, date, body), and back ([onClick]). */
fun itemWithId(id: Long?, details: NewsUiState, onClick: () -> Unit, composer: Composer, changed: Int) = compose(composer) {
    val item = details.items.firstOrNull { it.id == id } ?: details.openedItem
    Column(modifier = Modifier.fillMaxWidth(0.5f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (item != null) {
            Text(item.title, color = ThemeColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
            item.publishedAt?.let { Text(it, color = ThemeColors.textTertiary) }
            item.body?.let { Text(it, color = ThemeColors.textSecondary) }
        }
        Button(onClick = onClick) { Text(stringResource(R.string.action_back)) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun currentComposer(): Composer = androidx.compose.runtime.currentComposer
