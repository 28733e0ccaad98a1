/*
 * Builds settings pages for profiles, appearance and a content language as Compose screens with
 * D-pad focus handling. Each screen collects a view model's state flow and renders a header plus
 * containers. Whether a dialog is shown is held in local remembered flags: tapping a row sets a
 * flag and the dialog callbacks clear it. Appearance writes the chosen app locale straight to
 * shared preferences and shows a restart hint only after its dialog closes, while theme, font and
 * the other language go through view model setters.
 */
@file:JvmName("SettingsScreensKt")

package app.settings2

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.dialogs.SettingsDialog
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.AppTheme
import app.theme.LocalAppColors

const val PADDING_ZERO_A = 0
const val PADDING_ZERO_B = 0
const val PADDING_ZERO_C = 0
const val PADDING_ZERO_D = 0
const val PADDING_ZERO_E = 0
const val PADDING_ZERO_F = 0
const val PADDING_ZERO_G = 0

/**
 * Shows a header and one tappable row that calls onManageProfiles. Because Box stacks its
 * children, the container is pushed 84dp down from the top-left so it sits below the header
 * instead of over it.
 */
@Composable
fun ProfilesScreen(
    onManageProfiles: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        SettingsHeader(
            title = stringResource(R.string.profile_title),
            subtitle = stringResource(R.string.profile_subtitle)
        )

        SettingsContainer(modifier = Modifier.fillMaxWidth().align(Alignment.TopStart).padding(top = 84.dp)) {
            Text(
                text = stringResource(R.string.profile_title),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onManageProfiles)
            )
        }
    }
}

/**
 * Draws one theme as a clickable surface filled with that theme's own palette background, so each
 * option previews its theme whatever theme is current. Focus changes neither the fill nor the size
 * (focused scale 1), so the border carries all feedback. A selected theme gets a 1dp ring in the
 * current focus-ring color, and any focused one gets 2dp. The label is the enum constant's
 * toString().
 */
@Composable
fun ThemeSection(theme: AppTheme, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    var isFocused by remember { mutableStateOf(false) }
    val palette = app.theme.ThemePalettes.paletteFor(theme)
    val cs = LocalAppColors.current
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(SettingsCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = palette.background,
            focusedContainerColor = palette.background
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        border = ClickableSurfaceDefaults.border(
            border = if (selected) {
                Border(BorderStroke(1.dp, cs.focusRing), shape = RoundedCornerShape(SettingsCornerRadius))
            } else {
                Border.None
            },
            focusedBorder = Border(BorderStroke(2.dp, cs.focusRing), shape = RoundedCornerShape(SettingsCornerRadius))
        )
    ) {
        Text(theme.toString())
    }
}

@Composable
fun AppearanceScreen(
    viewModel: SettingsViewModel2 = viewModel(),
    focusRequester: FocusRequester? = null
) {
    val state by viewModel.uiState.collectAsState()
    // languageChanged is set by a language pick and cleared by the toast effect below, so it only
    // marks a pick not yet announced.
    var showFontDialog by remember { mutableStateOf(false) }
    var showLanguageDialog by remember { mutableStateOf(false) }
    var languageChanged by remember { mutableStateOf(false) }

    // Language list: system entry first, then built-in locales plus extra entries from state, sorted by name
    val context = androidx.compose.ui.platform.LocalContext.current
    val systemLabel = stringResource(R.string.appearance_language_system)
    // The list is rebuilt only when the system label or state.availableFonts changes. Each
    // built-in tag is named in its own language with the first letter uppercased, so "de" gives
    // "Deutsch". An extra entry from state is dropped when its code matches a built-in one
    // ignoring case, so "DE" would not add a second German. The null-code system entry always
    // comes first, and the rest sort by lowercased name.
    val languages = remember(systemLabel, state.remoteLanguages) {
        val builtIn = listOf(
            "en", "ru", "ar", "de", "el", "es", "es-419", "hu", "fr", "it", "no", "pl", "pt-PT", "pt-BR", "tr", "cs", "sk", "sl", "sv", "ro", "ja", "nl", "vi", "hi", "lt", "he"
        ).map { code ->
            val locale = java.util.Locale.forLanguageTag(code)
            val name = locale.getDisplayName(locale).replaceFirstChar { it.uppercase() }
            code to name
        }
        val extra = state.remoteLanguages
            .filter { entry -> builtIn.none { it.first.equals(entry, ignoreCase = true) } }
            .map { it to it }
        listOf<Pair<String?, String>>(null to systemLabel) + (builtIn + extra).sortedBy { it.second.lowercase() }
    }
    // Current language from persisted locale only
    var savedLocaleTag by remember {
        mutableStateOf(
            context.getSharedPreferences("app_locale", Context.MODE_PRIVATE)
                .getString("locale_tag", null)
                ?.takeIf { it.isNotEmpty() }
        )
    }
    // Compared exactly, unlike the case-insensitive filter above. A stored tag with no entry in
    // the list falls back to the system label.
    val currentLanguageLabel = languages.firstOrNull { it.first == savedLocaleTag }?.second
        ?: stringResource(R.string.appearance_language_system)

    // Shows the restart hint once the language dialog is closed after a change
    val restartHint = stringResource(R.string.appearance_language_restart_hint)
    // Keyed on both flags, so it reruns when either changes. A pick sets languageChanged and
    // closes the dialog in the same click, so the rerun sees true and false and shows the toast
    // once. Resetting the flag stops it showing again on later openings, and closing without a
    // pick never shows it.
    LaunchedEffect(languageChanged, showLanguageDialog) {
        if (languageChanged && !showLanguageDialog) {
            Toast.makeText(context, restartHint, Toast.LENGTH_LONG).show()
            languageChanged = false
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        val title = stringResource(R.string.appearance_title)
        // The suffix appears only when showSubtitleSuffix is true and subtitleSuffix is non-null,
        // giving "<subtitle> (<suffix>)". In every other case the plain subtitle is shown.
        val subtitleSuffix = state.userTier?.takeIf { state.themesAreServerManaged }
        SettingsHeader(
            title = title,
            subtitle = subtitleSuffix?.let { "${stringResource(R.string.appearance_subtitle)} ($it)" }
                ?: stringResource(R.string.appearance_subtitle)
        )
        // Theme
        SettingsContainer(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the first theme gets the caller's focus requester, so a caller can move
                // initial focus onto the list. With no requester, every entry gets a plain
                // Modifier.
                AppTheme.entries.forEachIndexed { index, theme ->
                    ThemeSection(
                        theme = theme,
                        selected = state.selectedTheme == theme,
                        onClick = { viewModel.setTheme(theme) },
                        modifier = if (index == 0 && focusRequester != null) {
                            Modifier.focusRequester(focusRequester)
                        } else {
                            Modifier
                        }
                    )
                }
            }
        }
        // Font
        SettingsContainer(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = state.selectedFont.displayName,
                modifier = Modifier.fillMaxWidth().clickable { showFontDialog = true }
            )
        }
        // App language
        SettingsContainer(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = currentLanguageLabel,
                modifier = Modifier.fillMaxWidth().clickable { showLanguageDialog = true }
            )
        }
    }

    if (showFontDialog) {
        // dialogFocus is remembered inside the if, so a fresh one exists each time the dialog
        // opens, and LaunchedEffect(Unit) requests focus once per opening to put D-pad focus into
        // the font list. Choosing a font sets it in the view model and closes the dialog.
        // Dismissing leaves the font unchanged.
        val dialogFocus = remember { FocusRequester() }
        LaunchedEffect(Unit) { dialogFocus.requestFocus() }
        SettingsDialog(
            onDismiss = { showFontDialog = false },
            title = stringResource(R.string.appearance_font_dialog_title),
            width = 400,
            scrollable = false
        ) {
            Column(Modifier.focusRequester(dialogFocus)) {
                state.availableFonts.map { it.displayName }.forEach { font ->
                    SettingsRadioRow(label = font, isActive = state.selectedFont.displayName == font) {
                        viewModel.setFont(font)
                        showFontDialog = false
                    }
                }
            }
        }
    }

    if (showLanguageDialog) {
        val dialogFocus = remember { FocusRequester() }
        LaunchedEffect(Unit) { dialogFocus.requestFocus() }
        SettingsDialog(
            onDismiss = { showLanguageDialog = false },
            title = stringResource(R.string.appearance_language_dialog_title),
            width = 400,
            scrollable = false
        ) {
            val langScroll = rememberScrollState()
            // Height is capped at 280dp with its own scroll, since the list holds the system
            // entry, 26 built-in languages and any extras.
            Column(Modifier.heightIn(max = 280.dp).verticalScroll(langScroll).focusRequester(dialogFocus)) {
                languages.forEach { (code, label) ->
                    SettingsRadioRow(label = label, isActive = savedLocaleTag == code) {
                        val pref = context.getSharedPreferences("app_locale", Context.MODE_PRIVATE)
                        // Picking the system entry passes a null code, which SharedPreferences
                        // treats as removing the key, so a later read also yields null. apply()
                        // writes asynchronously, and savedLocaleTag is updated directly so the
                        // label and radio marks change without rereading preferences.
                        pref.edit().putString("locale_tag", code).apply()
                        savedLocaleTag = code
                        languageChanged = true
                        showLanguageDialog = false
                    }
                }
            }
        }
    }
}

@Composable
fun AppearanceScaffold(viewModel: SettingsViewModel2 = viewModel(), onBackPress: () -> Unit) {
    // BackHandler takes the system back press while this is composed and hands it to onBackPress.
    // No focus requester is passed, so no theme row requests focus.
    BackHandler { onBackPress() }
    SettingsScaffold(stringResource(R.string.appearance_title), stringResource(R.string.appearance_subtitle)) {
        AppearanceScreen(viewModel = viewModel)
    }
}

/**
 * The TMDB settings screen for a compiled caller that hands its focus requester as u1.x
 * (DelegatingCallWithFlags' restart); callers with a FocusRequester resolve to the forms that take one.
 */
@Suppress("UNCHECKED_CAST")
fun TmdbSettingsScreen(viewModel: SettingsViewModel?, focusRequester: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    val requester = (focusRequester as? u1.x)?.requester ?: focusRequester as? FocusRequester
    (@Composable { TmdbSettingsScreen(viewModel!!, requester) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

/** TMDB settings screen */
@Composable
fun TmdbSettingsScreen(
    viewModel: SettingsViewModel = viewModel(),
    focusRequester: FocusRequester? = null
) {
    val state by viewModel.state.collectAsState()
    var showLanguageDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        SettingsHeader(
            title = stringResource(R.string.tmdb_title),
            subtitle = stringResource(R.string.tmdb_subtitle)
        )

        SettingsContainer(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The row shows the stored language value as it is. When a focus requester is given,
            // it is attached before clickable, so a caller can focus this row first.
            Text(
                text = state.tmdbLanguage,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                    .clickable { showLanguageDialog = true }
            )
        }
    }

    if (showLanguageDialog) {
        // The picker gets the current value to mark and no system option. A pick goes through
        // setTmdbLanguage and closes the dialog, while a dismiss only closes it.
        LanguagePickerDialog(
            title = stringResource(R.string.tmdb_language_dialog_title),
            selected = state.tmdbLanguage,
            showSystemOption = false,
            onSelect = { code ->
                viewModel.onEvent(SetLanguage(code))
                showLanguageDialog = false
            },
            onDismiss = { showLanguageDialog = false }
        )
    }
}

@Composable
fun TmdbScaffold(viewModel: SettingsViewModel = viewModel(), onBackPress: () -> Unit) {
    // Wraps the screen like AppearanceScaffold does, but uses SettingsViewModel and routes back
    // presses to onBackPress.
    BackHandler { onBackPress() }
    SettingsScaffold(stringResource(R.string.tmdb_title), stringResource(R.string.tmdb_subtitle)) {
        TmdbSettingsScreen(viewModel = viewModel)
    }
}
