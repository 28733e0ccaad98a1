/*
 * Builds the TV navigation sidebar that wraps the app's navigation host, plus a blocked-policy
 * screen and helpers that map a category to a content type and an icon. SidebarContent is the main
 * sidebar: it keeps expand and focus flags, turns D-pad and Back presses into changes of those
 * flags, and drives width, offset, scale and alpha animations from them, drawing drawerContent
 * while expanded and a SidebarItem chip while collapsed. CategoryPanel is a simpler variant built
 * on ModalNavigationDrawer with LegacySidebarItem rows. In both, focus moves between the sidebar
 * and the content through FocusRequesters, and "pending" flags delay a focus request until the
 * expanded state has been composed.
 */
@file:JvmName("SidebarKt")

package app.di2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.ModalNavigationDrawer
import androidx.tv.material3.Text
import androidx.tv.material3.rememberDrawerState
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvemex.tv.R
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import app.haze.HazeSourceState
import app.security.AppSecurityThreat
import java.util.Locale
import app.broadcast.AppIcons
import app.theme.AppColors
import se.DownloadIcons
import se.FilledIcons
import app.descriptor2.ExtraIcons

/** Whether the sidebar is currently expanded. */
val sidebarPlaceholderPainter = staticCompositionLocalOf { false }

/** Focus requester of the screen content next to the sidebar. */
private val sidebarPlaceholderTintPainter = staticCompositionLocalOf { FocusRequester.Default }

/**
 * Full-screen notice for a blocked security policy: a centered 560dp card shows the threat's title
 * and message above a fixed policy line. Its only action is the Exit box, whose click calls
 * onExit; there is no other way out in this composable.
 */
@Composable
internal fun BlockedPolicyScreen(dto: AppSecurityThreat, onExit: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground(), RectangleShape)
            .padding(64.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .width(560.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF151515), RectangleShape)
                .border(1.dp, Color.White.copy(alpha = 0.18f), RoundedCornerShape(12.dp))
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF3A1E1E), RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon is decorative (null description) because the title text right below
                // carries the meaning.
                Icon(
                    AppIcons.blocked(),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = Color(0xFFFF6B6B)
                )
            }
            Text(
                dto.title,
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Text(
                dto.message,
                color = Color.White.copy(alpha = 0.72f),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            Text(
                stringResource(R.string.app_security_blocked_policy),
                color = Color(0xFFBDBDBD),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            // A clickable Box, not a Button, forms the exit control; clip comes before background
            // and clickable so both the fill and the click ripple follow the 8dp rounded corners.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White, RectangleShape)
                    .clickable(onClick = onExit)
                    .padding(horizontal = 28.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.common_exit),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Collapsed-state chip that stands in for the sidebar: an optional chevron, then a 44dp rounded
 * pill holding a circular icon badge and, unless compact, the label. It never takes focus itself;
 * the parent opens the sidebar through key handling or through onClick.
 */
@Composable
fun SidebarItem(label: String, iconRes: Int?, icon: ImageVector?, compact: Boolean, highlighted: Boolean,
        modifier: Modifier, onClick: () -> Unit) {
    val chipShape = RoundedCornerShape(14.dp)
    val gradientStart = AppColors.chipGradientStart()
    val gradientEnd = AppColors.chipGradientEnd()
    // The gradient is rebuilt only when the highlight flag or either theme color changes;
    // highlighted chips use a fixed grey gradient instead of the theme colors.
    val brush = remember(highlighted, gradientStart, gradientEnd) {
        if (highlighted) {
            Brush.horizontalGradient(listOf(Color(0xD1424851), Color(0xC73B4149)))
        } else {
            Brush.horizontalGradient(listOf(gradientStart, gradientEnd))
        }
    }
    val borderColor = remember(highlighted) {
        if (highlighted) Color.White.copy(alpha = 0.14f) else AppColors.chipBorder.copy(alpha = 0.9f)
    }
    Row(
        modifier = modifier
            .focusProperties { canFocus = false }
            .animateContentSize()
            .clickable(onClick = onClick)
            .padding(horizontal = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(0.25.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chevron only shows in the full chip, hinting that the sidebar can be expanded.
        if (!compact) {
            Image(
                painterResource(R.drawable.ic_chevron_compact_left),
                contentDescription = stringResource(R.string.cd_expand_sidebar),
                modifier = Modifier
                    .width(8.5.dp)
                    .height(16.dp)
                    .offset(y = (-0.5).dp)
            )
        }
        Box(
            modifier = Modifier
                .height(44.dp)
                .graphicsLayer {
                    shape = chipShape
                    clip = true
                }
                .clip(chipShape)
                .background(brush, chipShape)
                .border(1.dp, borderColor, chipShape)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .padding(start = 5.dp, end = if (compact) 5.dp else 12.dp),
                horizontalArrangement = Arrangement.spacedBy(if (compact) 0.dp else 9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF4F555E), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    CategoryIcon(iconRes, icon, Modifier.size(22.dp).offset(y = (-0.5).dp), Color.White)
                }
                if (!compact) {
                    Text(
                        label,
                        modifier = Modifier.offset(y = (-0.5).dp),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge.copy(lineHeight = 30.sp)
                    )
                }
            }
        }
    }
}

/**
 * Draws a category icon from either source: a vector takes precedence over a resource id, and when
 * both are null nothing is drawn.
 */
@Composable
fun CategoryIcon(iconRes: Int?, imageVector: ImageVector?, modifier: Modifier, tint: Color) {
    if (imageVector != null) {
        Icon(imageVector, contentDescription = null, modifier = modifier, tint = tint)
    } else if (iconRes != null) {
        // Resource icons are loaded through Coil so that non-bitmap formats can be decoded.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(iconRes)
            .decoderFactory(v5.c0_2())
            .build()
        // The painter loads asynchronously, so the icon area can be blank until the resource is
        // decoded; the tint is applied over the loaded image.
        Icon(rememberAsyncImagePainter(request), contentDescription = null, modifier = modifier, tint = tint)
    }
}

/**
 * Row of the drawer-based sidebar. Focus state is tracked locally and drives four animated colors,
 * with focus taking priority over selection in every one of them.
 */
@Composable
fun LegacySidebarItem(label: String, iconRes: Int?, icon: ImageVector?, selected: Boolean, expanded: Boolean,
        badgeCount: Int, modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)
    // Background priority: focused wins, then selected only while expanded, else transparent, so a
    // collapsed rail never shows the selection fill.
    val backgroundColor by animateColorAsState(
        when {
            focused -> AppColors.focusedBackground()
            expanded && selected -> AppColors.accent().copy(alpha = 0.55f)
            else -> Color.Transparent
        },
        label = "legacySidebarItemBackground"
    )
    val borderColor by animateColorAsState(
        if (focused) AppColors.focusedBorder() else Color.Transparent,
        label = "legacySidebarItemBorder"
    )
    val contentColor by animateColorAsState(
        if (focused) AppColors.contentActive else if (expanded && selected) AppColors.contentActive else AppColors.contentInactive,
        label = "legacySidebarItemContent"
    )
    // Unlike the background, selection tints the icon even when collapsed; the order is focused,
    // selected, collapsed, then the default inactive color.
    val iconTint by animateColorAsState(
        when {
            focused -> AppColors.contentActive
            selected -> AppColors.selectedIcon()
            !expanded -> AppColors.iconInactive
            else -> AppColors.contentInactive
        },
        label = "legacySidebarItemIconTint"
    )
    Box(
        modifier = modifier
            .height(46.dp)
            .focusProperties { canFocus = expanded }
            .background(backgroundColor, shape)
            .border(2.dp, borderColor, shape)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
    ) {
        CategoryIcon(
            iconRes,
            icon,
            if (expanded) {
                Modifier.size(22.dp).align(Alignment.CenterStart).offset(x = 18.dp)
            } else {
                Modifier.size(22.dp).align(Alignment.Center)
            },
            iconTint
        )
        if (expanded) {
            Text(
                label,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .padding(start = 54.dp, end = 14.dp),
                color = contentColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // A badge is only a dot; any positive count shows the same 8dp circle and the number
        // itself is never drawn.
        if (badgeCount > 0) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = if (expanded) 8.dp else 4.dp)
                    .size(8.dp)
                    .background(AppColors.badge, CircleShape)
            )
        }
    }
}

/**
 * Drawer-based sidebar: a ModalNavigationDrawer whose drawer content is a column of
 * LegacySidebarItem rows, shown only on routes in sidebarRoutes. Back opens the drawer, Back again
 * requests exit, and moving toward the content closes it.
 */
@Composable
fun CategoryPanel(navController: NavHostController, startDestination: String, isTelevision: Boolean,
        currentRoute: String?, sidebarRoutes: Set<String>, items: List<DrawerItem>, selectedId: String,
        onSelect: (DrawerItem) -> Unit, hideCollapsed: Boolean, profileName: String, profileAvatar: String,
        profileDetail: String, profileExtra: String?, showProfile: Boolean, onProfileClick: () -> Unit,
        onExitRequest: () -> Unit) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // One FocusRequester per item id, rebuilt only when the items list changes, so the selected
    // item can be focused by id.
    val itemFocusRequesters = remember(items) { items.associateBy({ it.id }, { FocusRequester() }) }
    val sidebarVisible = currentRoute in sidebarRoutes
    // Every route change forces the drawer closed, so navigating from an item never leaves it open
    // over the new screen.
    LaunchedEffect(currentRoute) {
        drawerState.setValue(DrawerValue.Closed)
    }
    // The rail width also pads the content, so with hideCollapsed the content starts flush at the
    // edge.
    val railWidth = if (hideCollapsed) 0.dp else 72.dp
    val expandedWidth = 232.dp
    val focusManager = LocalFocusManager.current
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val contentFocusRequester = remember { FocusRequester() }
    var drawerFocused by remember { mutableStateOf(false) }
    var focusSelectedPending by remember { mutableStateOf(false) }
    // The two Back handlers are exclusive by drawer state: closed opens the drawer and queues
    // focus on the selected item; open hands the press to onExitRequest.
    BackHandler(enabled = sidebarVisible && drawerState.currentValue == DrawerValue.Closed) {
        drawerState.setValue(DrawerValue.Open)
        focusSelectedPending = true
    }
    BackHandler(enabled = sidebarVisible && drawerState.currentValue == DrawerValue.Open) {
        onExitRequest()
    }
    // When the drawer closes while it still holds focus, focus is pushed to the content box so it
    // is not left on rows that can no longer be focused.
    LaunchedEffect(drawerState.currentValue, drawerFocused) {
        if (drawerState.currentValue == DrawerValue.Closed && drawerFocused) {
            drawerFocused = false
            contentFocusRequester.requestFocus()
        }
    }
    // Focus is requested only after the drawer reports Open, because the rows refuse focus until
    // expanded; the pending flag is then cleared so later selection changes do not steal focus.
    LaunchedEffect(drawerState.currentValue, selectedId, sidebarVisible, focusSelectedPending) {
        if (sidebarVisible && focusSelectedPending && drawerState.currentValue == DrawerValue.Open) {
            itemFocusRequesters[selectedId]?.requestFocus()
            focusSelectedPending = false
        }
    }
    ModalNavigationDrawer(
        drawerContent = { drawerValue ->
            if (sidebarVisible) {
                val open = drawerValue == DrawerValue.Open
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(if (open) expandedWidth else railWidth)
                        .onFocusChanged { drawerFocused = it.hasFocus }
                        .onPreviewKeyEvent { event ->
                            val towardContent = if (isRtl) Key.DirectionLeft else Key.DirectionRight
                            // Pressing toward the content (Right, or Left in RTL) while open
                            // closes the drawer and moves focus that way; the press counts as
                            // consumed only if moveFocus succeeded.
                            if (open && event.type == KeyEventType.KeyDown && event.key == towardContent) {
                                drawerState.setValue(DrawerValue.Closed)
                                focusManager.moveFocus(if (isRtl) FocusDirection.Left else FocusDirection.Right)
                            } else {
                                false
                            }
                        }
                ) {
                    // Each row's selected flag compares ids, and its click only reports the entry,
                    // leaving selection state to the caller.
                    items.forEach { item ->
                        LegacySidebarItem(
                            item.label,
                            item.iconRes,
                            item.icon?.vector,
                            item.id == selectedId,
                            open,
                            0,
                            Modifier.focusRequester(itemFocusRequesters.getValue(item.id)),
                            onClick = { onSelect(item) }
                        )
                    }
                    // The profile row has no icon, no requester and no selection, and is appended
                    // only when enabled with a non-empty name.
                    if (showProfile && profileName.isNotEmpty()) {
                        LegacySidebarItem(profileName, null, null, false, open, 0, Modifier, onProfileClick)
                    }
                }
            }
        },
        drawerState = drawerState
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .padding(start = if (sidebarVisible) railWidth else 0.dp)
                .focusRequester(contentFocusRequester)
        ) {
            AppNavHost(navController, startDestination, isTelevision)
        }
    }
}

/**
 * Main overlay sidebar. Flags isExpanded, hasSidebarFocus and isSidebarActive decide what is
 * shown; key and Back handlers change them, LaunchedEffects turn them into focus requests, and a
 * transition on isExpanded drives the panel reveal. The navigation host fills the screen and the
 * sidebar draws on top of it, so the content is not shifted.
 */
@Composable
fun SidebarContent(navController: NavHostController, startDestination: String, isTelevision: Boolean,
        currentRoute: String?, sidebarRoutes: Set<String>, items: List<DrawerItem>, selectedId: String,
        collapsedItem: DrawerItem, onSelect: (DrawerItem) -> Unit, hideCollapsed: Boolean, accentChip: Boolean,
        animateContent: Boolean, profileName: String, profileAvatar: String, profileDetail: String,
        profileExtra: String?, showProfile: Boolean, onProfileClick: () -> Unit, onExitRequest: () -> Unit) {
    val sidebarVisible = currentRoute in sidebarRoutes
    val expandedWidth = 262.dp
    val collapsedWidth = if (hideCollapsed) 0.dp else 184.dp
    val focusManager = LocalFocusManager.current
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val contentFocusRequester = remember { FocusRequester() }
    val itemFocusRequesters = remember(items) { items.associate { it.id to FocusRequester() } }
    var isExpanded by remember { mutableStateOf(false) }
    var hasSidebarFocus by remember { mutableStateOf(false) }
    var isSidebarActive by remember { mutableStateOf(false) }
    var focusSelectedPending by remember { mutableStateOf(false) }
    var focusedIndex by remember { mutableStateOf(-1) }
    var chipCompact by remember { mutableStateOf(false) }
    // The settings screen is special: the arrow toward the sidebar does not open it and the chip
    // is never compact there.
    val isSettings = selectedId == "settings"
    // isActive is true while the sidebar is expanded, focused or still marked active, and is
    // passed to the panel as its active styling flag.
    val isActive = isExpanded || hasSidebarFocus || isSidebarActive
    // Index of the profile row after the items, or 0 when there is none.
    val profileIndex = if (showProfile && profileName.isNotEmpty()) items.size else 0
    // Leaving a sidebar route resets every flag, so returning to one starts collapsed with no
    // pending focus.
    LaunchedEffect(sidebarVisible) {
        if (!sidebarVisible) {
            isExpanded = false
            hasSidebarFocus = false
            isSidebarActive = false
            focusSelectedPending = false
            chipCompact = false
        }
    }
    LaunchedEffect(isSettings, sidebarVisible) {
        // The chip is compact (icon only) on every sidebar route except settings.
        chipCompact = sidebarVisible && !isSettings
    }
    // Back is routed by state: collapsed and unfocused expands the sidebar and queues focus on the
    // selected item; expanded but unfocused requests exit. While the sidebar holds focus both are
    // disabled and Back falls through to other handlers.
    BackHandler(enabled = sidebarVisible && !isExpanded && !hasSidebarFocus) {
        isExpanded = true
        hasSidebarFocus = true
        focusSelectedPending = true
    }
    BackHandler(enabled = sidebarVisible && isExpanded && !hasSidebarFocus) {
        onExitRequest()
    }
    // Focus reaching the sidebar by any route always forces it expanded.
    LaunchedEffect(hasSidebarFocus, isExpanded, sidebarVisible) {
        if (sidebarVisible && hasSidebarFocus && !isExpanded) {
            isExpanded = true
        }
    }
    // With hideCollapsed, the sidebar exists only while expanded; otherwise a collapsed rail
    // stays.
    val showSidebar = sidebarVisible && (isExpanded || !hideCollapsed)
    val hazeState = remember { HazeSourceState() }
    // Target width, for example: expanded 262dp; collapsed 184dp, or 0dp when hideCollapsed
    // (showSidebar is then false); off a sidebar route 0dp.
    val targetWidth = if (!showSidebar) 0.dp else if (isExpanded) expandedWidth else collapsedWidth
    // Expanding uses a keyframes spec that reaches expandedWidth at its end, while collapsing uses
    // a 385ms ease; both are picked again on each isExpanded change.
    val widthSpec: AnimationSpec<Dp> = if (isExpanded) {
        keyframes<Dp> { expandedWidth at durationMillis }
    } else {
        tween(385, easing = FastOutSlowInEasing)
    }
    val sidebarWidth by animateDpAsState(targetWidth, widthSpec, label = "sidebarWidth")
    val slideX by animateDpAsState(
        if (showSidebar) 0.dp else (-24).dp,
        tween(205, easing = FastOutSlowInEasing),
        label = "sidebarSlideX"
    )
    val surfaceAlpha by animateFloatAsState(
        if (showSidebar) 1f else 0f,
        tween(135, easing = FastOutSlowInEasing),
        label = "sidebarSurfaceAlpha"
    )
    if (sidebarVisible && accentChip && !isExpanded) {
        hasSidebarFocus
    }
    // All transition values below share isExpanded as their target; expanding mostly runs on 345ms
    // curves and collapsing on slower 385 to 395ms ones.
    val transition = updateTransition(isExpanded, label = "sidebarTransition")
    val contentAlpha by transition.animateFloat(
        transitionSpec = {
            if (targetState) tween(125, easing = FastOutSlowInEasing) else tween(145, easing = LinearOutSlowInEasing)
        }
    ) { expanded -> if (expanded) 1f else 0f }
    val revealProgress by transition.animateFloat(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(385, easing = LinearOutSlowInEasing)
        }
    ) { expanded -> if (expanded) 1f else 0f }
    // The three derived flags split reveal progress: fully shown at 1, panel drawn above 0, chip
    // drawn below 1. While the transition runs both the panel and the chip are drawn, crossfading
    // through the chip's alpha.
    val isPanelFullyShown by remember { derivedStateOf { revealProgress >= 1f } }
    val isPanelShown by remember { derivedStateOf { revealProgress > 0f } }
    val isChipShown by remember { derivedStateOf { revealProgress < 1f } }
    val contentScale by transition.animateFloat(
        transitionSpec = { tween(145, easing = FastOutSlowInEasing) }
    ) { expanded -> if (expanded) 1f else 0.92f }
    val panelScale by transition.animateFloat(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(395, easing = LinearOutSlowInEasing)
        }
    ) { expanded -> if (expanded) 1f else 0.9f }
    val panelOffsetX by transition.animateDp(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(395, easing = LinearOutSlowInEasing)
        }
    ) { expanded -> if (expanded) 0.dp else (-10).dp }
    val chipOffsetX by transition.animateDp(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(395, easing = LinearOutSlowInEasing)
        }
    ) { expanded -> if (expanded) 0.dp else (-8).dp }
    // When the sidebar collapses and loses focus while still marked active, focus returns to the
    // content once; clearing the flag first keeps this from repeating.
    LaunchedEffect(isExpanded, hasSidebarFocus, isSidebarActive, sidebarVisible) {
        if (sidebarVisible && !isExpanded && !hasSidebarFocus && isSidebarActive) {
            isSidebarActive = false
            contentFocusRequester.requestFocus()
        }
    }
    // Queued focus goes to the selected item only after expansion, since the panel rows exist only
    // then; a selected id with no requester is skipped silently.
    LaunchedEffect(isExpanded, focusSelectedPending, sidebarVisible, selectedId) {
        if (sidebarVisible && isExpanded && focusSelectedPending) {
            itemFocusRequesters[selectedId]?.requestFocus()
            focusSelectedPending = false
        }
    }
    Box(Modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxSize()
                .onPreviewKeyEvent { event ->
                    // Swallow key presses while the panel is still expanding.
                    isExpanded && hasSidebarFocus && !isPanelFullyShown && event.type == KeyEventType.KeyDown
                }
                .onKeyEvent { event ->
                    val towardSidebar = if (isRtl) Key.DirectionRight else Key.DirectionLeft
                    if (sidebarVisible && !isSettings && !hasSidebarFocus &&
                        event.type == KeyEventType.KeyDown && event.key == towardSidebar
                    ) {
                        chipCompact = false
                        isExpanded = true
                        hasSidebarFocus = true
                        focusSelectedPending = true
                        // Focus is cleared so the pending-focus effect can move it onto the
                        // selected sidebar item without competing with the content.
                        focusManager.clearFocus()
                        true
                    } else {
                        false
                    }
                }
        ) {
            // Screens below read the expansion flag and the content FocusRequester from these
            // locals.
            CompositionLocalProvider(
                sidebarPlaceholderPainter provides isExpanded,
                sidebarPlaceholderTintPainter provides contentFocusRequester
            ) {
                AppNavHost(navController, startDestination, animateContent, isTelevision)
            }
        }
        // The sidebar stays composed while its width animates back to 0, so the collapse animation
        // can finish after showSidebar turns false.
        if (sidebarVisible && (showSidebar || sidebarWidth > 0.dp)) {
            val panelShape = RoundedCornerShape(18.dp)
            val showPanel = isExpanded || isPanelShown
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .width(sidebarWidth)
                    .padding(start = 14.dp, top = 16.dp, end = 8.dp, bottom = 12.dp)
                    .offset { IntOffset((slideX + panelOffsetX + chipOffsetX).roundToPx(), 0) }
                    .graphicsLayer {
                        alpha = surfaceAlpha
                        scaleX = panelScale
                        scaleY = panelScale
                    }
                    .semantics(mergeDescendants = false) { isTraversalGroup = true }
                    .onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        val towardContent = if (isRtl) Key.DirectionLeft else Key.DirectionRight
                        when {
                            event.key == towardContent && isExpanded -> {
                                isExpanded = false
                                hasSidebarFocus = false
                                isSidebarActive = true
                                true
                            }
                            // The last row is the profile row when shown. Example: 5 items with a
                            // profile gives max(4, 5) = 5; without a profile, profileIndex is 0
                            // and the bound is lastIndex 4.
                            event.key == Key.DirectionDown && focusedIndex >= maxOf(items.lastIndex, profileIndex) -> true
                            else -> false
                        }
                    }
            ) {
                // The panel is composed while expanded or still partly revealed, so it can fade
                // out during collapse.
                if (showPanel) {
                    drawerContent(
                        items,
                        selectedId,
                        isActive,
                        contentAlpha,
                        contentScale,
                        revealProgress,
                        isExpanded,
                        hasSidebarFocus,
                        accentChip,
                        hazeState,
                        panelShape,
                        itemFocusRequesters,
                        { index -> focusedIndex = index },
                        { item ->
                            if (items.any { it.id == item.id }) {
                                onSelect(item)
                            }
                            focusSelectedPending = false
                            isExpanded = false
                            hasSidebarFocus = false
                            isSidebarActive = false
                        },
                        profileName,
                        // drawerContent takes the avatar URL (profileDetail) before the colour (profileAvatar)
                        profileDetail,
                        profileAvatar,
                        profileExtra,
                        showProfile,
                        onProfileClick
                    )
                }
            }
            // The collapsed chip is absent with hideCollapsed and on the search screen, and fades
            // out as reveal progress rises.
            if (!hideCollapsed && isChipShown && selectedId != "search") {
                SidebarItem(
                    collapsedItem.label,
                    collapsedItem.iconRes,
                    collapsedItem.icon?.vector,
                    chipCompact && !isSettings,
                    accentChip,
                    Modifier
                        .align(Alignment.TopStart)
                        .offset { IntOffset(chipOffsetX.roundToPx(), 0) }
                        .graphicsLayer { alpha = 1f - revealProgress },
                    onClick = {
                        isExpanded = true
                        hasSidebarFocus = true
                        focusSelectedPending = true
                    }
                )
            }
        }
    }
}

/** Maps the category type to "tv", "series" or "movie". */
fun AlsaRioCategoryDto.toContentType(): String {
    // Trimmed and lowercased first, so " Live " becomes "live" and maps to "tv"; a null or unknown
    // type falls through to "movie".
    val current = categoryType?.trim()?.lowercase(Locale.ROOT)
    return when (current) {
        "tv", "live_tv", "channel", "live" -> "tv"
        "series", "anime", "drama" -> "series"
        else -> "movie"
    }
}

/**
 * Picks an icon in two passes: an exact, case-insensitive match on systemKey, then a keyword
 * search over several fields.
 */
fun AlsaRioCategoryDto.categoryIconFor(): ImageVector {
    val current = systemKey
    return when {
        current.equals("live_tv", ignoreCase = true) -> DownloadIcons.live()
        current.equals("series", ignoreCase = true) -> AppIcons.series()
        current.equals("kids", ignoreCase = true) -> FilledIcons.kids()
        current.equals("anime", ignoreCase = true) -> ExtraIcons.anime()
        current.equals("events", ignoreCase = true) -> DownloadIcons.events()
        else -> {
            // The fields are joined with spaces and searched as one lowercase string; a null field
            // is rendered as the text "null", which holds none of the keywords.
            val current1 = listOf(current, slug, categoryType, name)
                .joinToString(" ")
                .lowercase(Locale.ROOT)
            // Branch order settles overlaps: "Live Sports" holds both "live" and "sport" but gets
            // the events icon because event, sport and ppv are tested first. Anything matching no
            // keyword gets the generic icon.
            when {
                "event" in current1 || "sport" in current1 || "ppv" in current1 -> DownloadIcons.events()
                "live" in current1 || "tv" in current1 || "channel" in current1 -> DownloadIcons.live()
                "series" in current1 || "show" in current1 || "anime" in current1 -> AppIcons.series()
                "kid" in current1 || "child" in current1 || "infantil" in current1 -> FilledIcons.kids()
                else -> AppIcons.other()
            }
        }
    }
}
