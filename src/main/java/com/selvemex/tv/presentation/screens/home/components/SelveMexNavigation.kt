/*
 * Builds a focus-driven navigation rail for a TV home screen, showing search, home and settings
 * plus one entry for each content kind found in the given categories. Each category is matched by
 * keyword to a nav id, and a map from nav id to category id drives both row highlighting and the
 * id passed to the category callback. The rail is collapsed at 80dp and expanded at 224dp, and its
 * width animates between the two. It expands while any row holds focus and collapses on Back or
 * when focus leaves. A second overload adapts the first for the home screen by routing some
 * categories to their own screens.
 */
package com.selvemex.tv.presentation.screens.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Animation
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.outlined.Animation
import androidx.compose.material.icons.outlined.ChildCare
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.home.navigation.NavItem
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.Category
import java.util.Locale

/**
 * Navigation sidebar that expands while it holds focus and collapses to icons otherwise.
 */
@Composable
fun SelveMexNavigation(
    selectedCategory: String,
    availableCategories: List<Category>,
    onCategorySelected: (String) -> Unit,
    onSearchClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onHomeClick: () -> Unit,
    onProfileClick: () -> Unit,
    profileName: String = "",
    profileEmail: String? = null,
    modifier: Modifier = Modifier
) {
    // Set from focus by the effect below and cleared by Back; it drives the rail width, the row
    // labels and the badge and dot indicators.
    var isExpanded by remember { mutableStateOf(false) }
    // True while any descendant row has focus, as reported by the Surface's onFocusChanged.
    var isNavFocused by remember { mutableStateOf(false) }

    // Reruns only when isNavFocused changes. After Back collapses the rail while a row keeps
    // focus, the rail stays collapsed until focus leaves the rail and comes back.
    LaunchedEffect(isNavFocused) {
        isExpanded = isNavFocused
    }

    // stringResource is composable, so the labels are read here in composition and not inside the
    // remember block below.
    val searchLabel = stringResource(R.string.nav_search)
    val homeLabel = stringResource(R.string.nav_home)
    val liveTvLabel = stringResource(R.string.nav_live_tv)
    val eventsLabel = stringResource(R.string.nav_events)
    val moviesLabel = stringResource(R.string.nav_movies)
    val seriesLabel = stringResource(R.string.nav_series)
    val animeLabel = stringResource(R.string.nav_anime)
    val kidsLabel = stringResource(R.string.nav_kids)
    val settingsLabel = stringResource(R.string.nav_settings)
    // The order is fixed: search and home first, then the category entries in this order, then
    // settings. listOfNotNull drops the entries whose flag is false.
    val translations = remember(availableCategories, homeLabel, searchLabel, liveTvLabel) {
        // Each flag decides whether its item is listed. A single category can set several flags,
        // as it can in the mapping below.
        val hasMovies = availableCategories.any { it.matchesCategory("vod", "movie", "movies") }
        // Because names are matched by substring, a category named "Live Events" sets hasLiveTv
        // through "live" and also hasEvents through "event".
        val hasSeries = availableCategories.any { it.matchesCategory("series", "show", "shows") }
        val hasLiveTv = availableCategories.any { it.matchesCategory("tv", "live_tv", "live") }
        val hasEvents = availableCategories.any { it.matchesCategory("event", "events") }
        val hasKids = availableCategories.any { it.matchesCategory("kids", "children") }
        val hasAnime = availableCategories.any { it.matchesCategory("anime") }

        // live_tv is the only entry built with true as the last argument, and that argument is
        // read later as showBadge.
        listOfNotNull(
            NavItem("search", searchLabel, Icons.Outlined.Search, Icons.Filled.Search, false),
            NavItem("home", homeLabel, Icons.Outlined.Home, Icons.Filled.Home, false),
            if (hasLiveTv) NavItem("live_tv", liveTvLabel, Icons.Outlined.LiveTv, Icons.Filled.LiveTv, true) else null,
            if (hasEvents) NavItem("events", eventsLabel, Icons.Outlined.Event, Icons.Filled.Event, false) else null,
            if (hasMovies) NavItem("movies", moviesLabel, Icons.Outlined.Movie, Icons.Filled.Movie, false) else null,
            if (hasSeries) NavItem("series", seriesLabel, Icons.Outlined.Tv, Icons.Filled.Tv, false) else null,
            if (hasKids) NavItem("kids", kidsLabel, Icons.Outlined.ChildCare, Icons.Filled.ChildCare, false) else null,
            if (hasAnime) NavItem("anime", animeLabel, Icons.Outlined.Animation, Icons.Filled.Animation, false) else null,
            NavItem("settings", settingsLabel, Icons.Outlined.Settings, Icons.Filled.Settings, false)
        )
    }

    // Keys are nav ids and values are category ids. Only category entries get keys, so search,
    // home and settings look up null.
    val categoryIdsByNavId = remember(availableCategories) {
        val ids = mutableMapOf<String, String>()
        availableCategories.forEach { category ->
            when {
                // The first matching branch maps each category. A later category that matches the
                // same branch replaces the earlier id.
                category.matchesCategory("vod", "movie", "movies") -> ids.put("movies", category.id)
                // The branch order here (movies, series, live, events, kids, anime) decides the
                // first-pass owner. A category named "Live Movies" maps to movies, not live_tv, in
                // this pass.
                category.matchesCategory("series", "show", "shows") -> ids.put("series", category.id)
                category.matchesCategory("tv", "live_tv", "live") -> ids.put("live_tv", category.id)
                category.matchesCategory("event", "events") -> ids.put("events", category.id)
                category.matchesCategory("kids", "children") -> ids.put("kids", category.id)
                category.matchesCategory("anime") -> ids.put("anime", category.id)
            }
        }
        // A listed item that no category's first branch mapped takes the first category that
        // matches its keywords at all, so every listed item has an id.
        availableCategories.forEach { category ->
            if (category.matchesCategory("vod", "movie", "movies")) ids.putIfAbsent("movies", category.id)
            // Example: categories A ("Live Events") and B ("Events"). Pass one maps A to live_tv
            // and B to events. In pass two A also matches "event", but putIfAbsent keeps B.
            // Without B, events would take A.
            if (category.matchesCategory("series", "show", "shows")) ids.putIfAbsent("series", category.id)
            if (category.matchesCategory("tv", "live_tv", "live")) ids.putIfAbsent("live_tv", category.id)
            if (category.matchesCategory("event", "events")) ids.putIfAbsent("events", category.id)
            if (category.matchesCategory("kids", "children")) ids.putIfAbsent("kids", category.id)
            if (category.matchesCategory("anime")) ids.putIfAbsent("anime", category.id)
        }
        // Returned map. Its key set covers every category flag that is true, because both use the
        // same keyword sets.
        ids
    }

    // Settings is split out so it can be placed after the weighted Spacer, which pins it to the
    // bottom of the rail.
    val mainItems = remember(translations) {
        translations.filterNot { it.id == "settings" }
    }
    val settingsItems = remember(translations) {
        translations.filter { it.id == "settings" }
    }
    // One FocusRequester per nav id. getValue below throws on a missing key, but every rendered
    // row comes from translations, so each key is present.
    val itemRequesters = remember(translations) {
        translations.associate { it.id to FocusRequester() }
    }

    // Set true when any row gains focus and reset whenever the item list or the selection changes.
    // rememberSaveable keeps the flag across configuration changes.
    var hasNavFocus by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(translations, selectedCategory) {
        hasNavFocus = false
    }

    // A spring with damping below 1 lets the width overshoot slightly when it animates between
    // 80dp and 224dp.
    val navWidth by animateDpAsState(
        targetValue = if (isExpanded) 224.dp else 80.dp,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
        label = "menuWidth"
    )

    // The Surface itself is not a focus target (focusable is disabled), but it observes the focus
    // of its rows and receives the key events that bubble up from the focused row.
    Surface(
        modifier = modifier
            .width(navWidth)
            .fillMaxHeight()
            .onFocusChanged { isNavFocused = it.hasFocus }
            .focusable(enabled = false)
            .onKeyEvent { event ->
                // Back collapses an expanded sidebar
                if (isExpanded && event.type == KeyEventType.KeyDown && event.key == Key.Back) {
                    // Consuming Back here stops it from reaching outer handlers, but only while
                    // the rail is expanded.
                    isExpanded = false
                    true
                } else {
                    // When the rail is collapsed or the key is not a Back press, the event passes
                    // on to other handlers.
                    false
                }
            },
        color = Color.Transparent,
        tonalElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A row is selected when selectedCategory equals either its nav id or its mapped
            // category id. Example: if movies maps to "42" and selectedCategory is "42", the
            // Movies row is highlighted.
            val navRow: @Composable (NavItem) -> Unit = { item ->
                val categoryId = categoryIdsByNavId[item.id]
                ModernNavItemRow(
                    item = item,
                    isSelected = item.id == selectedCategory || (categoryId != null && categoryId == selectedCategory),
                    isExpanded = isExpanded,
                    modifier = Modifier.focusRequester(itemRequesters.getValue(item.id)),
                    onFocused = { hasNavFocus = true },
                    onClick = {
                        when (item.id) {
                            "search" -> onSearchClick()
                            "home" -> onHomeClick()
                            "settings" -> onSettingsClick()
                            else -> categoryId?.let { onCategorySelected(it) }
                        }
                    }
                )
            }
            // The weighted Spacer takes all leftover height, so the settings rows sit at the
            // bottom.
            mainItems.forEach { navRow(it) }
            Spacer(modifier = Modifier.weight(1f))
            settingsItems.forEach { navRow(it) }
        }
    }
}

/**
 * Draws one rail row. Its colors, icon, scale and label follow its own focus state and the
 * selection and expansion passed in, and focus always outranks selection.
 */
@Composable
private fun ModernNavItemRow(
    item: NavItem,
    isSelected: Boolean,
    isExpanded: Boolean,
    modifier: Modifier,
    onFocused: () -> Unit,
    onClick: () -> Unit
) {
    // Local to the row and updated by its onFocusChanged. The parent learns of focus only through
    // onFocused.
    var isItemFocused by remember { mutableStateOf(false) }
    // Focused rows get a solid white background, selected rows a faint one, and all others none. A
    // focused row that is also selected uses the focused look.
    val bgColor by animateColorAsState(
        targetValue = when {
            isItemFocused -> Color.White
            isSelected -> Color.White.copy(alpha = 0.1f)
            else -> Color.Transparent
        },
        label = "bgColor"
    )
    
    // Black content on the white focused background and full white when selected. Other rows are
    // dimmed to 60% alpha.
    val contentColor by animateColorAsState(
        targetValue = when {
            isItemFocused -> Color.Black
            isSelected -> Color.White
            else -> Color.White.copy(alpha = 0.6f)
        },
        label = "contentColor"
    )

    // Scales the whole row, not only the icon. Unfocused rows shrink to 95%.
    val iconScale by animateFloatAsState(
        targetValue = if (isItemFocused) 1.0f else 0.95f,
        animationSpec = spring(0.6f, 400f),
        label = "scale"
    )

    // The caller's modifier, which carries the FocusRequester, comes first in the chain.
    // onFocusChanged sits before clickable and focusable, so it sees their focus.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .scale(iconScale)
            .background(bgColor, RoundedCornerShape(12.dp))
            .onFocusChanged {
                isItemFocused = it.hasFocus
                // Notifies the rail, which sets hasNavFocus.
                if (it.hasFocus) onFocused()
            }
            .clickable { onClick() }
            .focusable()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The filled icon marks focus or selection and the outlined icon is used otherwise. The
        // label doubles as the content description, so it is still there while the text is hidden.
        Icon(
            imageVector = if (isItemFocused || isSelected) item.iconFilled else item.icon,
            contentDescription = item.label,
            modifier = Modifier.size(22.dp),
            tint = contentColor
        )

        // The label appears only in the expanded rail, fading in as it widens and fading out as it
        // narrows.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandHorizontally(),
            exit = fadeOut() + shrinkHorizontally()
        ) {
            Text(
                text = item.label,
                color = contentColor,
                fontWeight = if (isSelected || isItemFocused) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
        
        // Active Indicator (Small dot if not expanded)
        if (!isExpanded && isSelected && !isItemFocused) {
            // The offset nudges the dot up and right of where the icon sits.
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .offset(x = 4.dp, y = (-10).dp)
                    .background(AppColors.Accent, CircleShape)
            )
        }

        // The weighted Spacer pushes the badge to the row's far end. The badge is hidden in the
        // collapsed rail.
        if (item.showBadge && isExpanded) {
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(AppColors.LiveIndicator, CircleShape)
            )
        }
    }
}

/** True when the trimmed, lower-cased slug or name equals a keyword, or the name contains one. */
/**
 * The home screen's form of the rail: the live TV and movies entries open their own screens, the
 * events entry goes to [onCategorySelected] as "events" (its route), other categories by their id;
 * Home stays put and the profile entry opens settings.
 */
@Composable
fun SelveMexNavigation(
    selectedCategory: String,
    categories: List<Category>,
    onCategorySelected: (String) -> Unit,
    onSearchClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onLiveClick: () -> Unit,
    onMoviesClick: () -> Unit,
    modifier: Modifier = Modifier
) = SelveMexNavigation(
    selectedCategory = selectedCategory,
    availableCategories = categories,
    onCategorySelected = { id ->
        val category = categories.firstOrNull { it.id == id }
        when {
            // Order matters: series and kids are tested first, so a category named "Kids Live"
            // goes to onCategorySelected, not onLiveClick. An id with no matching category reaches
            // the else branch.
            category?.matchesCategory("series", "show", "shows", "kids", "children") == true -> onCategorySelected(id)
            category?.matchesCategory("tv", "live_tv", "live") == true -> onLiveClick()
            category?.matchesCategory("vod", "movie", "movies") == true -> onMoviesClick()
            // Passes the fixed string "events" instead of the category's id.
            category?.matchesCategory("event", "events") == true -> onCategorySelected("events")
            else -> onCategorySelected(id)
        }
    },
    onSearchClick = onSearchClick,
    onSettingsClick = onSettingsClick,
    onHomeClick = {},
    onProfileClick = onSettingsClick,
    modifier = modifier
)

/**
 * Only the name is tested by substring, so a short keyword such as "tv" matches any name
 * containing it. For example, "TV Shows" matches both the live and the series keywords.
 */
private fun Category.matchesCategory(vararg keywords: String): Boolean {
    // Locale.ROOT keeps lower-casing the same on every device locale, so matching does not change
    // with the device language.
    val normalizedSlug = slug.trim().lowercase(Locale.ROOT)
    val normalizedName = name.trim().lowercase(Locale.ROOT)
    return keywords.any { keyword ->
        normalizedSlug == keyword || normalizedName == keyword || normalizedName.contains(keyword)
    }
}
