/*
 * Shows the user's notifications in a UI driven by focus rather than touch. NotificationsScreen
 * collects the view model's state and shows a loading view, the list, an empty view or a retry
 * view. Each row is a NotificationItem. It builds its title and body with resolvedText and turns
 * the creation time into relative text. A row click goes to viewModel.onNotificationClick, along
 * with the screen's string callback. ActionButton and NotificationItem each keep their own
 * remembered focus flag, and that flag alone switches their colours.
 */
@file:JvmName("NotificationComposablesKt")

package app.notifications.ui

import android.text.format.DateUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.catalog3.CatalogComposables.EmptyState
import app.catalog3.LoadingIndicator as LoadingState
import app.ui.iptv.ErrorMessage as RetryState
import app.ui.theme.ThemeColors
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.UserNotification
import java.time.Instant
import java.time.OffsetDateTime
import java.util.ArrayList

// Corner radius of a notification item
val ItemPadding = 14.dp

// Corner radius of the action button and of the notification icon box
val ContentPadding = 10.dp

@Composable
public fun ActionButton(text: String, onClick: Function0<Unit>) {
    // The flag survives recomposition but not leaving the composition, so a button that is
    // recreated starts out unfocused.
    val isFocused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(ContentPadding)
    // onFocusChanged comes before clickable, so it reports the focus of the target that clickable
    // adds. If it moved below clickable, isFocused would never change. The border stays 2.dp wide
    // and only turns transparent when the button is unfocused.
    Box(
        modifier = Modifier
            .background(if (isFocused.value) ThemeColors.surface else ThemeColors.background, shape)
            .border(2.dp, if (isFocused.value) ThemeColors.focusBorder else Color.Transparent, shape)
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (isFocused.value) ThemeColors.textPrimary else ThemeColors.textSecondary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Composable
public fun NotificationItem(notification: UserNotification, onClick: Function0<Unit>) {
    // This is a per-row focus flag. Focus makes the row's background lighter and its border
    // thicker and brighter.
    val isFocused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(ItemPadding)
    // The modifier order is the same as in ActionButton: onFocusChanged must come before clickable
    // to see the row's focus.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isFocused.value) ThemeColors.surfaceFocused else ThemeColors.surface, shape)
            .border(
                if (isFocused.value) 2.dp else 1.dp,
                if (isFocused.value) ThemeColors.focusBorder else ThemeColors.border,
                shape
            )
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(ThemeColors.background, RoundedCornerShape(ContentPadding)),
            contentAlignment = Alignment.Center
        ) {
            // Unread rows get the filled icon in the unread tint. Read rows get the outlined icon
            // in the secondary text colour. The icon is decorative, since contentDescription is
            // null.
            Icon(
                imageVector = if (notification.isUnread)
                    Icons.Filled.NotificationsActive
                else
                    Icons.Outlined.Notifications,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (notification.isUnread)
                    ThemeColors.unreadIcon
                else
                    ThemeColors.textSecondary
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) lets the text column take whatever width the icon box and the optional dot
        // leave over. Long titles are cut to one line and bodies to two.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Resolve localized title/body client-side
            val (localTitle, localBody) = resolvedText(notification)

            Text(
                text = localTitle,
                color = ThemeColors.textPrimary,
                fontWeight = if (notification.isUnread) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = localBody,
                color = ThemeColors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Handle createdAt being an ISO-8601 date string; falls back to the raw string when it can't be parsed
            val createdAt = notification.createdAt
            // Instant.parse is tried first. If it throws, OffsetDateTime.parse gets a second try
            // for strings with an explicit offset. If both fail, the result is 0L.
            val createdAtMillis = runCatching { Instant.parse(createdAt).toEpochMilli() }.getOrElse {
                runCatching { OffsetDateTime.parse(createdAt).toInstant().toEpochMilli() }.getOrDefault(0L)
            }
            // Only a positive value is shown as relative time, with one-minute resolution. For
            // example, a notification created 90 seconds ago reads about one minute ago. An
            // unparseable string gives 0, and a time before the epoch gives a negative value; in
            // both cases the raw createdAt text is shown.
            val dateText = if (createdAtMillis > 0) DateUtils.getRelativeTimeSpanString(createdAtMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString() else createdAt

            Text(
                text = dateText,
                color = ThemeColors.textTertiary,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The dot is added only for unread rows, so read rows give that width to the text column.
        // RoundedCornerShape(50) rounds 50 percent, which makes the 10.dp box a circle.
        if (notification.isUnread) {
            Spacer(modifier = Modifier.width(12.dp))
            // Unread indicator dot
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(ThemeColors.accent, RoundedCornerShape(50))
            )
        }
    }
}

@Composable
public fun NotificationList(list: List<UserNotification>, onOpenSeriesDetail: Function1<UserNotification, Unit>) {
    // Rows are 12.dp apart, and 32.dp of bottom padding lets the last row scroll clear of the
    // screen edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given, so rows are tracked by position. Their remembered focus flags follow
        // the index when the list changes.
        items(list) {
            // The lambda wraps each row's notification so the parent gets the whole object, not
            // just a click event.
            NotificationItem(it, onClick = { onOpenSeriesDetail(it) })
        }
    }
}

@Composable
public fun NotificationsScreen(
    onOpenSeriesDetail: Function1<String, Unit>,
    onBack: Function0<Unit>,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // BackHandler takes over the system back press, so leaving the screen depends entirely on
    // onBack.
    BackHandler { onBack() }
    val state = viewModel.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.background)
            .padding(horizontal = 48.dp, vertical = 24.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.notifications_title),
                color = ThemeColors.textPrimary,
                style = MaterialTheme.typography.headlineSmall
            )

            // The mark-all-read button appears only while the list is loaded. In the loading,
            // empty and error states the header shows just the title.
            if (state.value is Loaded) {
                ActionButton(
                    text = stringResource(R.string.notifications_mark_all_read),
                    onClick = viewModel::markAllRead
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The state is read once into a local value, so the smart casts below all see the same
        // snapshot.
        val current = state.value
        if (current is Loading) {
            LoadingState(modifier = Modifier.fillMaxSize())
        } else if (current is Loaded) {
            // The list's object callback is adapted to the screen's string callback by handing
            // both to onNotificationClick.
            NotificationList(
                list = current.items,
                onOpenSeriesDetail = { notification ->
                    viewModel.onNotificationClick(notification, onOpenSeriesDetail)
                }
            )
        } else if (current is Empty) {
            EmptyState(
                title = stringResource(R.string.notifications_empty_title),
                subtitle = stringResource(R.string.notifications_empty_subtitle),
                icon = Icons.Outlined.Notifications,
                modifier = Modifier.fillMaxSize()
            )
        } else if (current is Error) {
            RetryState(
                message = current.message,
                onRetry = viewModel::retry,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // This branch is reached only if the state is none of the four types checked above.
            throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * This must be a composable because stringResource reads the current configuration. When the
 * locale changes, the text is formatted again.
 */
@Composable
private fun resolvedText(notification: UserNotification): Pair<String, String> {
    // Without params, the title and body stored on the notification are used unchanged.
    val params = notification.params ?: return Pair(notification.title, notification.body)
    return when (notification.templateKey) {
        "new_episodes" -> {
            val series = params.seriesTitle
            val count = params.count
            // Both fields must be present. For example, a seriesTitle with a count of 3 fills the
            // title with the series and the body with 3 and the series. If either is null, the
            // stored text is used instead.
            if (series != null && count != null) {
                val title = stringResource(R.string.notification_new_episodes_title, series)
                val body = stringResource(R.string.notification_new_episodes_body, count, series)
                Pair(title, body)
            } else Pair(notification.title, notification.body)
        }
        "new_episode" -> {
            val series = params.seriesTitle
            val season = params.season
            val episode = params.episode
            // All three of series, season and episode must be non-null before the single-episode
            // strings are formatted. Otherwise the stored title and body are used.
            if (series != null && season != null && episode != null) {
                val title = stringResource(R.string.notification_new_episode_title, series)
                val body = stringResource(R.string.notification_new_episode_body, series, season, episode)
                Pair(title, body)
            } else Pair(notification.title, notification.body)
        }
        else -> Pair(notification.title, notification.body)
    }
}
