/*
 * Builds a TV home screen as a vertical stack of horizontally scrolling rows: banner cards,
 * channel thumbnails, and then either a news row or a bare count badge. HomeContent hands each row
 * its list, its click callback, a title style and one shared Float. That Float is used as
 * horizontal padding in dp, so every row lines up at the same left edge. Rows with empty lists
 * emit nothing. Banner cards also report focus through LocalSectionDefaults, whose default ignores
 * it.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.account.DestinationType
import app.account.HeroBannerUi as Banner
import app.account.NewsItemUi as Channel
import app.theme.SectionTitleColor
import app.theme.badgeBackgroundColor
import app.theme.badgeContentColor
import app.theme.cardContainerColor
import com.selvemex.tv.R

/**
 * Static local, so providing a new lambda recomposes everything below the provider; the default
 * lambda drops every focused banner.
 */
internal val LocalSectionDefaults = staticCompositionLocalOf<(Banner) -> Unit> { {} }

@Composable
fun CountBadge(count: Int, modifier: Modifier = Modifier) {
    Box(
        modifier
            .background(badgeBackgroundColor(), RoundedCornerShape(10.dp))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Caps the label at three characters: 150 shows "99+" and 99 shows "99". Zero and negative
        // values are printed as given.
        val text = if (count > 99) "99+" else count.toString()
        Text(text, color = badgeContentColor(), style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun ChannelsSection(
    channels: List<Channel>,
    onChannelClick: (Channel) -> Unit,
    initialLoadCount: Float,
    sectionDefaults: TextStyle
) {
    // Returning before the Column emits no layout node, so HomeContent's 20dp spacing adds no gap
    // for a missing section.
    if (channels.isEmpty()) return
    // The same dp value pads the title's sides and the row's content, which keeps the title
    // aligned with the first thumbnail.
    val w = initialLoadCount.dp
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.home_featured_channels_title),
            modifier = Modifier.padding(start = w, end = w, bottom = 12.dp),
            color = SectionTitleColor,
            style = sectionDefaults
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = w)
        ) {
            items(channels) { stream ->
                VideoThumbnail(stream) { onChannelClick(stream) }
            }
        }
    }
}

@Composable
fun ContentCard(
    banner: Banner,
    onClick: () -> Unit
) {
    // Only banners whose action has a usable target react to clicks.
    val clickable = when (banner.destinationType) {
        // NONE never clicks, a category, live channel or content needs a target id, and an
        // external URL needs a non-blank link.
        DestinationType.NONE -> false
        DestinationType.CATEGORY, DestinationType.LIVE_CHANNEL, DestinationType.CONTENT -> banner.destinationId != null
        DestinationType.EXTERNAL_URL -> !banner.destinationUrl.isNullOrBlank()
    }
    // Remembered, so a non-clickable card receives the same lambda instance on every
    // recomposition.
    val noOp: () -> Unit = remember { {} }
    // Read during composition because the focus callback below runs outside it, where a
    // CompositionLocal cannot be read.
    val onFocus = LocalSectionDefaults.current
    val cardClick = if (clickable) onClick else noOp
    // Fixed width, with height taken from the ratio: 340 / 2.2857144 gives about 148.75dp.
    var cardModifier = Modifier.width(340.dp).aspectRatio(2.2857144f)
    if (!clickable) {
        cardModifier = cardModifier.focusable(enabled = false)
    }
    // Focus reporting is attached to every card, clickable or not, so each time a card gains focus
    // its banner is passed to the provided callback.
    Card(
        onClick = cardClick,
        modifier = cardModifier.onFocusChanged { if (it.isFocused) onFocus(banner) },
        shape = CardDefaults.shape(RoundedCornerShape(14.dp)),
        colors = CardDefaults.colors(containerColor = cardContainerColor())
    ) { Text(banner.toString()) }
}

@Composable
fun BannersRow(
    banners: List<Banner>,
    onBannerClick: (Banner) -> Unit,
    initialLoadCount: Float
) {
    // An empty list emits nothing, so no padding or spacing is reserved for banners.
    if (banners.isEmpty()) return
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(horizontal = initialLoadCount.dp)
    ) {
        items(banners) { banner ->
            ContentCard(banner) { onBannerClick(banner) }
        }
    }
}

@Composable
fun HomeContent(
    banners: List<Banner>,
    channels: List<Channel>,
    count: Int,
    news: List<Any>,
    newsCount: Int,
    onNewsItemClick: (Any) -> Unit,
    onBannerClick: (Banner) -> Unit,
    onChannelClick: (Channel) -> Unit,
    onNewsClick: () -> Unit,
    initialLoadCount: Float,
    titleStyle: TextStyle,
    modifier: Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        BannersRow(
            banners,
            onBannerClick,
            initialLoadCount
        )
        ChannelsSection(
            channels,
            onChannelClick,
            initialLoadCount,
            titleStyle
        )
        // NewsSection has no empty check of its own. This branch keeps its title from being drawn
        // over an empty row and falls back to the count badge instead.
        if (news.isNotEmpty()) {
            NewsSection(
                news,
                newsCount,
                onNewsItemClick,
                onNewsClick,
                initialLoadCount,
                titleStyle
            )
        } else {
            // Indented by the same padding as the rows, so the badge starts at their left edge.
            CountIndicator(
                count,
                onNewsClick,
                Modifier.padding(start = initialLoadCount.dp)
            )
        }
    }
}

@Composable
fun VideoThumbnail(
    channel: Channel,
    onClick: () -> Unit
) {
    // Thumbnails are 300dp wide, and 300 / 1.7777778 gives a height of about 168.75dp.
    Card(
        onClick = onClick,
        modifier = Modifier.width(300.dp).aspectRatio(1.7777778f),
        shape = CardDefaults.shape(RoundedCornerShape(14.dp)),
        colors = CardDefaults.colors(containerColor = cardContainerColor())
    ) { Text(channel.toString()) }
}

@Composable
fun CountIndicator(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // With nothing to count, no clickable Surface is emitted, so nothing here can take focus.
    if (count <= 0) return
    Surface(
        onClick = onClick,
        modifier = modifier
    ) {
        CountBadge(count)
    }
}

@Composable
fun NewsSection(
    news: List<Any>,
    newsCount: Int,
    onNewsItemClick: (Any) -> Unit,
    onNewsClick: () -> Unit,
    initialLoadCount: Float,
    sectionDefaults: TextStyle
) {
    val hConfig = initialLoadCount.dp
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.padding(start = hConfig, end = hConfig, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.news_title),
                color = SectionTitleColor,
                style = sectionDefaults
            )
            // The badge beside the title depends only on newsCount being positive, not on how many
            // items the list holds.
            if (newsCount > 0) {
                CountBadge(newsCount)
            }
        }
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(horizontal = hConfig)
        ) {
            // Items are untyped: each one is shown through toString and handed back unchanged to
            // onNewsItemClick.
            items(news) { item ->
                Surface(onClick = { onNewsItemClick(item) }) {
                    Text(item.toString())
                }
            }
        }
    }
}
