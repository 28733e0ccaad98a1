/*
 * Renders a settings screen with a header holding a back button above a grid of four cards for
 * account, devices, language and updates, plus the dialogs and toasts that the settings view
 * model's state drives. GoogleTVSettingsScreen collects the view model's uiState and passes parts
 * of it, and callbacks, down to the header and the grid. The grid keeps its own flags for the
 * account and language dialogs and sends device and update clicks back up. Each card animates its
 * scale, background and border from the focus and press state of one shared interaction source. An
 * update dialog reads download progress from the activity-scoped MainViewModel.
 */
@file:JvmName("GoogleTVSettingsScreenKt")

package com.selvemex.tv.presentation.screens.settings

import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.selvemex.tv.R
import app.i18n.LanguageManager
import com.selvemex.tv.domain.model.UserProfile
import com.selvemex.tv.presentation.MainViewModel
import com.selvemex.tv.presentation.update.UpdateDialog
import settings.components.AccountDialog
import settings.components.LanguageSelectionDialog

/**
 * Draws a flat card, with zero elevation and no border, that holds only a back button wired to
 * onBackClick.
 */
@Composable
private fun GoogleTVSettingsHeader(
    onBackClick: () -> Unit,
    user: UserProfile?
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        border = null, // No border
        // Google TV style - no elevation
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    }
}


/**
 * Lays out the settings cards and turns each card click into opening a local dialog or calling an
 * upward callback. The column count depends on isTablet, and the account dialog's loading state
 * comes from isLoading.
 */
@Composable
private fun GoogleTVSettingsGrid(
    modifier: Modifier,
    isTablet: Boolean,
    profile: UserProfile?,
    onLogout: () -> Unit,
    onChangePassword: (String, String) -> Unit,
    onNavigateToDevices: () -> Unit,
    onCheckUpdates: () -> Unit,
    isLoading: Boolean,
    isCheckingUpdate: Boolean
) {
    // Kept with remember, so the open or closed state survives recomposition but is lost if the
    // composition is recreated, for example on a configuration change.
    var showAccountDialog by remember { mutableStateOf(false) }
    var showLanguageDialog by remember { mutableStateOf(false) }
    
    val context   = LocalContext.current
    // 获取 LanguageManager 的当前语言，用来判断当前语言
    val languageManager = remember { LanguageManager.getInstance(context) }
    // Collected as state so the language dialog's currentLanguage follows every new value emitted
    // by languageState.
    val currentLocale   by languageManager.languageState.collectAsState()
    
    // The strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable remember lambda below.
    val accountTitle = stringResource(R.string.settings_account_title)
    val accountSubtitle = stringResource(R.string.settings_manage_account)
    val devicesTitle = stringResource(R.string.settings_devices_title)
    val devicesSubtitle = stringResource(R.string.settings_device_management)
    val languageTitle = stringResource(R.string.settings_language)
    val languageSubtitle = stringResource(R.string.settings_language_subtitle)
    val updatesTitle = stringResource(R.string.settings_check_updates)
    val updatesSubtitle = stringResource(R.string.settings_check_updates_subtitle)
    
    // Optimize settings items creation with remember
    val settingsItems = remember {
        // Built once per composition because remember has no keys, so later changes to the
        // resolved strings do not rebuild this list. Each id must match a branch of the click
        // dispatch below, or that card does nothing when clicked.
        listOf(
            SettingsCardItem(
                id = "account",
                title = accountTitle,
                subtitle = accountSubtitle,
                icon = Icons.Filled.AccountCircle,
                color = Color(0xFF4285F4)
            ),
            SettingsCardItem(
                id = "devices",
                title = devicesTitle,
                subtitle = devicesSubtitle,
                icon = Icons.Filled.Devices,
                color = Color(0xFF34A853)
            ),
            SettingsCardItem(
                id = "language",
                title = languageTitle,
                subtitle = languageSubtitle,
                icon = Icons.Filled.Language,
                color = Color(0xFFFBBC04)
            ),
            SettingsCardItem(
                id = "updates",
                title = updatesTitle,
                subtitle = updatesSubtitle,
                icon = Icons.Filled.SystemUpdate,
                color = Color(0xFF9C27B0)
            )
        )
    }
    
    // With the four items, two columns give two full rows, while three columns give a row of three
    // and a row with one card.
    LazyVerticalGrid(
        columns = if (isTablet) GridCells.Fixed(3) else GridCells.Fixed(2),
        modifier = modifier.padding(16.dp),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The when is a statement with no else branch, so an id that no branch matches is ignored
        // without error.
        items(settingsItems) { item ->
            GoogleTVSettingsCard(
                item = item,
                onClick = {
                    when (item.id) {
                        "account" -> showAccountDialog = true
                        "language" -> showLanguageDialog = true
                        "devices" -> onNavigateToDevices()
                        "updates" -> onCheckUpdates()
                    }
                }
            )
        }
    }
    
    // 语言切换对话框：直接调用 LanguageManager，无需回调参数
    if (showLanguageDialog) {
        // Choosing a language applies it through LanguageManager and then closes the dialog.
        // Dismissing only closes the dialog, and the language stays as it was.
        LanguageSelectionDialog(
            currentLanguage = currentLocale,
            onLanguageSelected = { locale ->
                languageManager.applyLanguage(context, locale)
                showLanguageDialog = false
            },
            onDismiss = { showLanguageDialog = false }
        )
    }
    
    // Account Dialog
    if (showAccountDialog) {
        // Password changes and logout go straight to the screen's view-model callbacks. Only
        // dismissal is handled locally, by clearing the flag.
        AccountDialog(
            userProfile = profile,
            onChangePassword = { oldPassword, newPassword -> onChangePassword(oldPassword, newPassword) },
            onLogout = onLogout,
            onDismiss = { showAccountDialog = false },
            isLoading = isLoading
        )
    }
}


/**
 * A square-ish settings tile whose scale, background, border and title colour are all derived from
 * focus and press state.
 */
@Composable
private fun GoogleTVSettingsCard(
    item: SettingsCardItem,
    onClick: () -> Unit
) {
    // A single source is shared by focusable and clickable, so D-pad focus and presses on the same
    // card both feed isFocused and isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // Press takes priority over focus, so a focused card that is being pressed animates to 0.98
    // rather than 1.02, over 150 ms.
    val scale by animateFloatAsState(
        targetValue = when {
            isPressed -> 0.98f // Slightly press inward
            isFocused -> 1.02f // Slight expansion on focus
            else -> 1.0f
        },
        animationSpec = tween(150)
    )
    
    // Google TV style - clean border design with dynamic background
    val containerColor by animateColorAsState(
        targetValue = when {
            // At 12% alpha the focused background is only a light tint of surfaceVariant over the
            // surface behind it.
            isFocused -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.12f)
            else -> MaterialTheme.colorScheme.surface
        },
        animationSpec = tween(durationMillis = 150),
        label = "gtvCardContainer"
    )

    // On focus the border takes the card's own accent colour, and its width goes from 1 dp to 2
    // dp. Only the colour is animated; the width changes at once.
    val borderColor by animateColorAsState(
        targetValue = when {
            isFocused -> item.color // Use item color when focused
            else -> MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
        },
        animationSpec = tween(durationMillis = 150),
        label = "gtvCardBorder"
    )

    // aspectRatio(1.2f) fixes the height to width divided by 1.2, so a 240 dp wide cell is 200 dp
    // tall. Scale is applied to the drawn card, which leaves its grid slot unchanged. Because
    // indication is null there is no ripple, and the feedback comes only from the animations
    // above.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.2f)
            .scale(scale)
            .focusable(interactionSource = interactionSource)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Disable ripple effect for Google TV style
                onClick = {
                    onClick()
                }
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        border = BorderStroke(
            width = if (isFocused) 2.dp else 1.dp,
            color = borderColor
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = item.icon,
                contentDescription = item.title,
                tint = item.color
            )
            // The title switches to the accent colour while focused, matching the border.
            Text(
                text = item.title,
                color = if (isFocused) item.color else MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = item.subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
/**
 * Describes one grid card. id is the key that the grid's click dispatch switches on, and color is
 * used for the icon tint and for the focused border and title.
 */
private data class SettingsCardItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector,
    val color: Color
)
/**
 * Screen entry point. Unless a model is passed in, it gets SettingsViewModel from hiltViewModel()
 * for the current ViewModelStoreOwner. It wires the view model's state to the header, the grid,
 * toasts, navigation on logout and the update dialog.
 */
@Composable
internal fun GoogleTVSettingsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToDevices: () -> Unit = {},
    model: SettingsViewModel = hiltViewModel()
) {
    val state by model.uiState.collectAsState()
    // The comparison is strict, so a width of exactly 600 dp counts as non-tablet with two
    // columns, while 601 dp or more gives three.
    val isTablet = LocalConfiguration.current.screenWidthDp > 600
    
    // Handle messages
    val context = LocalContext.current
    state.message?.let { message ->
        // Keyed on the message, the effect shows and consumes each distinct message once. A new message
        // value restarts it.
        LaunchedEffect(message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            model.consumeMessage()
        }
    }
    
    // Handle logged out state
    LaunchedEffect(state.isLoggedOut) {
        // The effect also runs on first composition, so a state that is already logged out
        // navigates immediately. The check skips navigation when the key changes to false.
        if (state.isLoggedOut) {
            // Navigate to login if logged out
            onNavigateToLogin()
        }
    }
    
    // A full-size background box behind the header and the grid column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Google TV style header
            GoogleTVSettingsHeader(
                onBackClick = onNavigateBack,
                user = state.userProfile
            )
            
            // Settings grid with Google TV styling
            GoogleTVSettingsGrid(
                modifier = Modifier.fillMaxSize(),
                isTablet = isTablet,
                profile = state.userProfile,
                onLogout = { model.logout() },
                onChangePassword = { old, new -> model.changePassword(old, new) },
                onNavigateToDevices = onNavigateToDevices,
                onCheckUpdates = { model.checkForUpdates() },
                isLoading = state.isLoading,
                isCheckingUpdate = state.isCheckingUpdate
            )
        }
    }

    // The check found a newer version: the update dialog, whose Update starts the download on the
    // activity's MainViewModel (its state gives the progress), as the dialog at start does.
    val updateInfo = state.updateInfo
    // updateInfo is copied to a local val so it can be smart-cast to non-null inside this block,
    // which is done alongside checking showUpdateDialog.
    if (state.showUpdateDialog && updateInfo != null) {
        // Scoped to the context as ViewModelStoreOwner so it is the activity's MainViewModel
        // instance rather than one tied to this screen. The cast throws if LocalContext is not
        // such an owner.
        val mainViewModel: MainViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner)
        val mainState by mainViewModel.uiState.collectAsState()
        // The arguments are positional: update, postpone, dismiss, then the download flag,
        // progress and phase from MainViewModel. The isDownloading guard keeps a second click from
        // starting another download while one is running.
        UpdateDialog(
            updateInfo,
            { if (!mainState.isDownloading) mainViewModel.startUpdateDownload(updateInfo) },
            { model.postponeUpdate() },
            { model.dismissUpdateDialog() },
            mainState.isDownloading,
            mainState.downloadProgress,
            mainState.updateDownloadPhase,
        )
    }
}
