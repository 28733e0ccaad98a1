/*
 * Builds the TV sidebar: a header chosen from the profile state, then a scrolling column of
 * navigation items that recolour and scale when focused. drawerContent works out the selected
 * index from selectedRoute and keeps a focusedIndex that follows focus callbacks from each
 * sidebarItem. It scrolls the focused item into view through one BringIntoViewRequester per route.
 * Up and down moves are wired between neighbouring items using the caller's FocusRequester map,
 * and select or enter presses go to the click callbacks. Alpha, focusability and shape all come
 * from caller parameters, so expansion timing is driven entirely from outside.
 */
package app.di2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.selvemex.tv.R
import app.haze.HazeSourceState
import haze.hazeGlass
import profile.ProfileAvatar
import app.theme.AppColors

val sidebarItemSpacing = 26.dp  // Size of an item's icon box and of the profile avatar
val sidebarItemPadding = 10.dp  // Gap between an item's icon and its label
val profileItemPadding = 18.dp  // Gap between the profile avatar and the profile name

/**
 * Lays out the whole drawer. Every item's route must be a key in drawerItemFocusRequesters,
 * because getValue throws NoSuchElementException for a missing key.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawerContent(
    drawerItems: List<DrawerItem>,
    selectedRoute: String?,
    isDrawerExpanded: Boolean,
    drawerWidth: Float,
    collapsedDrawerWidth: Float,
    animatedWidth: Float,
    leftIconColumnWidth: Boolean,
    contentOpacity: Boolean,
    drawerFocusManager: Boolean,
    sidebarHazeState: HazeSourceState,
    coroutineScope: RoundedCornerShape,
    drawerItemFocusRequesters: Map<String, FocusRequester>,
    onDrawerItemFocused: (Int) -> Unit,
    onDrawerItemClick: (DrawerItem) -> Unit,
    currentProfileName: String,
    currentProfileAvatarUrl: String?,
    currentProfileAvatarColorHex: String?,
    currentProfileKidsLabel: String?,
    activeProfileId: Boolean,
    onSwitchProfile: () -> Unit
) {
    // Index of the selected route, or the first item when none matches
    val selectedIndex = remember(drawerItems, selectedRoute) {
        // An empty list or an unknown route makes indexOfFirst return -1, which takeIf drops, so
        // the result is 0; with items [home, search] and route search the result is 1.
        drawerItems.indexOfFirst { it.route == selectedRoute }.takeIf { it >= 0 } ?: 0
    }
    // Keyed on the route and the list, so a new selection or a new list resets focus tracking to
    // selectedIndex instead of keeping a stale index.
    val focusedIndex = remember(selectedRoute, drawerItems) { mutableStateOf(selectedIndex) }
    val scrollState = rememberScrollState()
    // Keys are routes, so items sharing a route share one requester, since associate keeps the
    // last pair for a duplicate key.
    val bringIntoViewRequesters = remember(drawerItems) {
        drawerItems.associate { it.route to BringIntoViewRequester() }
    }

    // Glass effect fades in over the last two thirds of the expansion
    val glassProgress = ((animatedWidth - 0.34f) / 0.66f).coerceIn(0f, 1f)
    // Glass applies only when drawerFocusManager and leftIconColumnWidth are true, contentOpacity
    // is false and the progress is positive. For example, animatedWidth 0.67 gives (0.33 / 0.66) =
    // 0.5, passing 13.dp and 0.02, while 0.34 or below gives 0 and a plain Modifier.
    val hazeModifier = if (drawerFocusManager && leftIconColumnWidth && !contentOpacity && glassProgress > 0f) {
        hazeGlass(sidebarHazeState, coroutineScope, Color.Unspecified, (26f * glassProgress).dp, glassProgress * 0.04f)
    } else {
        Modifier
    }

    val gradientTop = AppColors.sidebarGradientTop
    val gradientBottom = AppColors.sidebarGradientBottom
    val sidebarBorder = AppColors.sidebarBorder
    // The two branches give different colour lists, so the brush is rebuilt only when the flag or
    // a theme gradient colour changes.
    val backgroundBrush = remember(drawerFocusManager, gradientTop, gradientBottom) {
        if (drawerFocusManager) {
            Brush.verticalGradient(listOf(Color(0xD64A4F59), Color(0xCC3F454F), Color(0xC640474F)))
        } else {
            Brush.verticalGradient(listOf(gradientTop, gradientBottom))
        }
    }
    val borderColor = remember(drawerFocusManager, sidebarBorder) {
        if (drawerFocusManager) Color.White.copy(alpha = 0.14f) else sidebarBorder.copy(alpha = 0.9f)
    }

    // When the selection or leftIconColumnWidth changes, focus tracking snaps back to the selected
    // item, which in turn triggers the scroll effect below.
    LaunchedEffect(selectedIndex, leftIconColumnWidth) {
        focusedIndex.value = selectedIndex
    }
    // Runs whenever the tracked index changes, but scrolls only while leftIconColumnWidth is true;
    // getOrNull skips an empty list or an out-of-range index.
    LaunchedEffect(focusedIndex.value, leftIconColumnWidth) {
        if (leftIconColumnWidth) {
            drawerItems.getOrNull(focusedIndex.value)?.let { bringIntoViewRequesters[it.route]?.bringIntoView() }
        }
    }

    // Modifier order matters here: alpha and glass wrap everything, then clipping, background and
    // border share one outline, and padding comes last so the content sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .graphicsLayer { alpha = animatedWidth }
            .then(hazeModifier)
            .graphicsLayer {
                // coroutineScope is the RoundedCornerShape used here and for clip, background and
                // border, so every layer follows the same outline.
                shape = coroutineScope
                clip = true
            }
            .clip(coroutineScope)
            .background(backgroundBrush, coroutineScope)
            .border(1.dp, borderColor, coroutineScope)
            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp)
    ) {
        // Header: profile picker, logo from a URL, or the built-in wordmark
        if (activeProfileId && currentProfileName.isNotEmpty()) {
            // This header is used only when activeProfileId is true and a name is present;
            // otherwise the branches below choose between an image from currentProfileKidsLabel
            // and the built-in wordmark.
            Box(
                modifier = Modifier.fillMaxWidth().offset(y = (-8).dp),
                contentAlignment = Alignment.Center
            ) {
                // The header is focusable only when isDrawerExpanded is true. Focusing it reports
                // index 0 to the caller, and reports nothing when there are no items.
                profileItem(
                    name = currentProfileName,
                    avatarUrl = currentProfileAvatarUrl,
                    avatarColorHex = currentProfileAvatarColorHex,
                    isCollapsed = isDrawerExpanded,
                    focusProgress = drawerWidth,
                    onFocus = { focused -> if (focused && drawerItems.isNotEmpty()) onDrawerItemFocused(0) },
                    modifier = Modifier.fillMaxWidth(0.92f),
                    onClick = onSwitchProfile
                )
            }
        } else if (!currentProfileKidsLabel.isNullOrBlank()) {
            Box(
                modifier = Modifier.fillMaxWidth().offset(y = (-8).dp),
                contentAlignment = Alignment.Center
            ) {
                // currentProfileKidsLabel is the image model here; if it fails to load, the error
                // painter shows the wordmark, so the header never stays empty.
                AsyncImage(
                    model = currentProfileKidsLabel,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.9f).height(36.dp),
                    fallback = painterResource(R.drawable.app_logo_wordmark),
                    error = painterResource(R.drawable.app_logo_wordmark),
                    alpha = drawerWidth
                )
            }
        } else {
            Box(
                modifier = Modifier.fillMaxWidth().offset(y = (-8).dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.app_logo_wordmark),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.9f).height(36.dp),
                    alpha = drawerWidth
                )
            }
        }

        Spacer(modifier = Modifier.height(0.dp))

        // weight(1f) gives the list all the height left below the header, so the inner column
        // scrolls within that space instead of pushing past the sidebar.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                drawerItems.forEachIndexed { index, item ->
                    val upFocusRequester = drawerItems.getOrNull(index - 1)?.let { drawerItemFocusRequesters[it.route] }
                    // The first item has no up neighbour and the last has no down neighbour. The
                    // null then leaves focusProperties untouched and lets the key handler return
                    // false, so default focus search applies.
                    val downFocusRequester = drawerItems.getOrNull(index + 1)?.let { drawerItemFocusRequesters[it.route] }
                    // Focusability comes from isDrawerExpanded. drawerWidth sets the label alpha
                    // and collapsedDrawerWidth sets the icon alpha.
                    sidebarItem(
                        label = item.label,
                        iconRes = item.iconRes,
                        icon = item.icon?.vector,
                        badgeCount = item.badgeCount,
                        isSelected = selectedRoute == item.route,
                        isFocusable = isDrawerExpanded,
                        drawerItemHeight = drawerWidth,
                        drawerItemPadding = collapsedDrawerWidth,
                        upFocusRequester = upFocusRequester,
                        downFocusRequester = downFocusRequester,
                        onFocus = { focused ->
                            if (focused) {
                                // Updating the tracked index before notifying the caller starts
                                // the scroll effect for this item.
                                focusedIndex.value = index
                                onDrawerItemFocused(index)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth(0.92f)
                            .bringIntoViewRequester(bringIntoViewRequesters.getValue(item.route))
                            .focusProperties {
                                // The same neighbours are used by the key handler inside
                                // sidebarItem, so both routes of focus movement agree.
                                upFocusRequester?.let { up = it }
                                downFocusRequester?.let { down = it }
                            }
                            .focusRequester(drawerItemFocusRequesters.getValue(item.route)),
                        onClick = { onDrawerItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Draws one navigation row: a circular icon with an optional badge dot and a single-line label.
 * Focus, selection and the two alpha parameters drive its look, and it handles up, down and select
 * keys itself.
 */
@Composable
fun sidebarItem(
    label: String,
    iconRes: Int?,
    icon: ImageVector?,
    badgeCount: Int,
    isSelected: Boolean,
    isFocusable: Boolean,
    drawerItemHeight: Float,
    drawerItemPadding: Float,
    upFocusRequester: FocusRequester?,
    downFocusRequester: FocusRequester?,
    onFocus: (Boolean) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Local focus flag kept in sync by onFocusChanged and read by every animated target below.
    val isFocused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(14.dp)
    val focusedBackground = AppColors.itemFocusedBackground
    val focusedBorder = AppColors.itemFocusedBorder

    // Focus outranks selection, so a selected item that is also focused shows the full focused
    // background rather than the 0.55 alpha one.
    val backgroundTarget = when {
        isFocused.value -> focusedBackground
        isSelected -> focusedBackground.copy(alpha = 0.55f)
        else -> Color.Transparent
    }
    val backgroundColor by animateColorAsState(
        targetValue = backgroundTarget,
        animationSpec = tween(180),
        label = "sidebarItemBackground"
    )
    val borderColor by animateColorAsState(
        targetValue = if (!isFocused.value) Color.Transparent else focusedBorder,
        animationSpec = tween(180),
        label = "sidebarItemBorder"
    )
    // All three animations use the same 180 ms tween, so colour and scale changes stay in step.
    val itemScale by animateFloatAsState(
        targetValue = if (isFocused.value) 1.06f else 1f,
        animationSpec = tween(180),
        label = "sidebarItemScale"
    )
    // The lighter circle marks an item that is either focused or selected.
    val iconBackground = if (!isFocused.value && !isSelected) Color(0xFF6A6A74) else Color(0xFF9E9EAF)

    Row(
        modifier = modifier
            .graphicsLayer {
                scaleX = itemScale
                scaleY = itemScale
            }
            .clip(shape)
            .background(backgroundColor)
            .border(1.5.dp, borderColor, shape)
            .onFocusChanged { state ->
                isFocused.value = state.isFocused
                // This is placed before focusable so it sees the focus state of this row's own
                // focus target.
                onFocus(state.isFocused)
            }
            .focusable(isFocusable)
            .onPreviewKeyEvent { event ->
                // Moves focus to the neighbouring items and clicks on select
                if (!isFocusable || event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Only KeyDown is handled, so each press acts once; returning false lets other
                // handlers and default navigation take the event.
                when (event.key) {
                    // A missing neighbour returns false, so the event falls through to the
                    // system's own focus search.
                    Key.DirectionUp -> upFocusRequester?.let { it.requestFocus(); true } ?: false
                    Key.DirectionDown -> downFocusRequester?.let { it.requestFocus(); true } ?: false
                    // Select and enter trigger the click on key down and consume the event so it
                    // is not handled twice.
                    Key.DirectionCenter, Key.Enter -> {
                        onClick()
                        true
                    }
                    else -> false
                }
            }
            .padding(horizontal = 10.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            // The alpha layer sits after background and padding, so only the glyph fades while the
            // grey circle stays opaque.
            Box(
                modifier = Modifier
                    .size(sidebarItemSpacing)
                    .clip(CircleShape)
                    .background(iconBackground)
                    .padding(5.dp)
                    .graphicsLayer { alpha = drawerItemPadding },
                contentAlignment = Alignment.Center
            ) {
                // An ImageVector takes priority over a resource id. If both are null, the circle
                // is drawn empty.
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                } else if (iconRes != null) {
                    // Icon resources are SVGs loaded through the image loader
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(iconRes)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                    // The resource is decoded with SvgDecoder through Coil and tinted white like
                    // the vector icons.
                    Icon(
                        painter = rememberAsyncImagePainter(request),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
            }
            // Any positive count shows the same fixed 8.dp dot at the icon's top end; zero or
            // negative shows nothing, and the number itself is never displayed.
            if (badgeCount > 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(8.dp)
                        .background(AppColors.badgeColor, CircleShape)
                )
            }
        }
        Spacer(modifier = Modifier.width(sidebarItemPadding))
        // weight(1f) gives the label the rest of the row, so long labels end with an ellipsis
        // instead of pushing the row wider.
        Text(
            text = label,
            modifier = Modifier.weight(1f).graphicsLayer { alpha = drawerItemHeight },
            color = Color.White,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Draws the profile header row: an avatar and the profile name, with the same focus animation as
 * sidebarItem. Only select and enter are handled here; up and down are left to default focus
 * search.
 */
@Composable
fun profileItem(
    name: String,
    avatarUrl: String?,
    avatarColorHex: String?,
    isCollapsed: Boolean,
    focusProgress: Float,
    onFocus: (Boolean) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val isFocused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(14.dp)
    val focusedBackground = AppColors.itemFocusedBackground
    val focusedBorder = AppColors.itemFocusedBorder

    val backgroundColor by animateColorAsState(
        targetValue = if (!isFocused.value) Color.Transparent else focusedBackground,
        animationSpec = tween(180),
        label = "profileItemBackground"
    )
    val borderColor by animateColorAsState(
        targetValue = if (!isFocused.value) Color.Transparent else focusedBorder,
        animationSpec = tween(180),
        label = "profileItemBorder"
    )
    val itemScale by animateFloatAsState(
        targetValue = if (isFocused.value) 1.06f else 1f,
        animationSpec = tween(180),
        label = "profileItemScale"
    )

    // Same modifier order as sidebarItem: scale first, then clip, background, border, focus
    // tracking and key handling.
    Row(
        modifier = modifier
            .graphicsLayer {
                scaleX = itemScale
                scaleY = itemScale
            }
            .clip(shape)
            .background(backgroundColor)
            .border(1.5.dp, borderColor, shape)
            .onFocusChanged { state ->
                isFocused.value = state.isFocused
                onFocus(state.isFocused)
            }
            .focusable(isCollapsed)
            .onPreviewKeyEvent { event ->
                if (isCollapsed && event.type == KeyEventType.KeyDown &&
                    (event.key == Key.DirectionCenter || event.key == Key.Enter)
                ) {
                    // Consuming the key stops the same press from also reaching the drawer or an
                    // item handler.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(sidebarItemSpacing),
            contentAlignment = Alignment.Center
        ) {
            // The avatar gets sidebarItemSpacing as its size argument, matching the box it sits
            // in.
            ProfileAvatar(name, avatarUrl, null, sidebarItemSpacing, avatarColorHex)
        }
        Spacer(modifier = Modifier.width(profileItemPadding))
        // Label alpha follows focusProgress, so the name fades with the drawer while the avatar
        // stays visible.
        Text(
            text = name,
            modifier = Modifier.weight(1f).graphicsLayer { alpha = focusProgress },
            color = Color.White,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
