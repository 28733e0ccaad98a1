/*
 * The sections the settings workspace's pane draws (SettingsWorkspaceContent), in the compiled form
 * it calls them (the composer and its flags last). Each shows its settings in place, on the view
 * models of the pages that have their own routes: appearance (SettingsViewModel2), layout (the home
 * layout's cards on HomeViewModel and the catalog order), integrations (TMDB's settings, or the
 * account where outside services are linked), playback (PlayerSettingsViewModel), packages, kiosk mode
 * (KioskViewModel), advanced (the network speed test) and about. A section's focus requester, when the
 * workspace hands one, goes on its first row.
 */
package app.settings2

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.catalog.ui.SpeedTestPhase
import app.compose2.AuthScreens
import app.theme.LocalAppColors
import app.ui.CollapsibleSectionCard
import catalog.order.CatalogOrderScreen
import com.selvemex.tv.R
import p1.real
import p1.ref

/** A no-argument action as the compiled rows take it. */
internal fun action(block: () -> Unit): ke.a_2 = object : ke.a_2 {
    override fun invoke(): Any? {
        block()
        return Unit
    }
}

/** A one-argument action as the compiled rows take it. */
internal fun pick(block: (Any?) -> Unit): ke.k_2 = object : ke.k_2 {
    override fun invoke(value: Any?): Any? {
        block(value)
        return Unit
    }
}

@Suppress("UNCHECKED_CAST")
private fun draw(composer: b1.u_2, content: @Composable () -> Unit) =
    (@Composable { content() } as (Composer, Int) -> Unit)(composer, 0)

private fun Modifier.requester(focus: u1.x?): Modifier = if (focus != null) focusRequester(focus.requester) else this

/** A section's scrolling column under its title. */
@Composable
private fun SectionColumn(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        SettingsHeader(title, "")
        content()
    }
}

/** The pane before an entry is picked: what the workspace holds, and a way into its first category. */
fun SettingsOverviewSection(onCategoryClick: () -> Unit, composer: b1.u_2, changed: Int) = draw(composer) {
    SectionColumn(stringResource(R.string.settings_title)) {
        Text(stringResource(R.string.settings_overview_text), color = LocalAppColors.current.textSecondary)
        SettingRow(stringResource(R.string.settings_overview_browse), null, null, action(onCategoryClick), null, null, true, null,
            b1.u_2.of(currentComposer), 0, 0)
    }
}

/** General: the profiles of the account (onRelease opens profile management). */
fun GeneralSection(onRelease: () -> Unit, composer: b1.u_2, changed: Int) = draw(composer) {
    SectionColumn(stringResource(R.string.settings_section_general)) {
        SettingRow(stringResource(R.string.settings_profile), stringResource(R.string.settings_profile_subtitle), null, action(onRelease),
            null, null, true, null, b1.u_2.of(currentComposer), 0, 0)
    }
}

/** Appearance: the theme, font and language pickers of the appearance page. */
fun AppearanceSection(modifier: p1.r_2?, focus: u1.x?, composer: b1.u_2, changed: Int, defaults: Int) = draw(composer) {
    Box(modifier.real().fillMaxSize()) {
        AppearanceScreen(viewModel = hiltViewModel<SettingsViewModel2>(), focusRequester = focus?.requester)
    }
}

/**
 * Layout: the home layout's settings in collapsible cards (CollapsibleSectionsContent: home, focused
 * item, detail page, card style, live TV) on the layout view model, then the catalog order.
 */
fun LayoutSection(modifier: p1.r_2?, focus: u1.x?, composer: b1.u_2, changed: Int, defaults: Int) = draw(composer) {
    val viewModel = hiltViewModel<HomeViewModel>()
    val state by viewModel.uiState.collectAsState()
    val settings = remember(state) { mutableStateOf<HomeSettingsState>(state) }
    val focusedRow = remember { mutableStateOf<Int?>(null) }
    Column(
        modifier.real().fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        SettingsHeader(stringResource(R.string.settings_layout_title), "")
        layoutCards.forEachIndexed { index, (title, description, variant) ->
            CollapsibleSectionCard(stringResource(title), stringResource(description), if (index == 0) Modifier.requester(focus) else Modifier) {
                CollapsibleSectionsContent(viewModel, settings, focusedRow, variant).invoke(it)
            }
        }
        Text(stringResource(R.string.settings_section_catalog_order), color = LocalAppColors.current.textPrimary)
        Box(Modifier.fillMaxWidth().height(480.dp)) { CatalogOrderScreen(hiltViewModel(), onBackPress = {}) }
    }
}

/** The layout section's cards: title, description and the CollapsibleSectionsContent variant. */
private val layoutCards = listOf(
    Triple(R.string.layout_section_home, R.string.layout_section_home_desc, 3),
    Triple(R.string.layout_section_focused, R.string.layout_section_focused_desc, 1),
    Triple(R.string.layout_section_detail, R.string.layout_section_detail_desc, 0),
    Triple(R.string.layout_section_card_style, R.string.layout_section_card_style_desc, 2),
    Triple(R.string.layout_section_live_tv, R.string.layout_section_live_tv_desc, 4),
)

/**
 * Integrations: TMDB's metadata settings (HubMode.Tmdb) or the account, where outside services are
 * linked (HubMode.Hub); the two rows pick which (onChange stores the pick).
 */
fun IntegrationSection(
    value: HubMode,
    onChange: (Any?) -> Unit,
    requester: u1.x?,
    titleModifier: u1.x,
    itemModifier: u1.x,
    expanded: Boolean,
    composer: b1.u_2,
    changed: Int,
) = draw(composer) {
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        SettingsHeader(stringResource(R.string.settings_section_integrations), "")
        HubMode.entries.forEachIndexed { index, mode ->
            val title = stringResource(if (mode == HubMode.Tmdb) R.string.tmdb_title else R.string.account_title)
            val focus = if (index == 0) requester else null
            SettingRowContent(title, null, null, { onChange(mode) }, Modifier.requester(focus), null, true, null) {
                ToggleGroup(value == mode, true, b1.u_2.of(currentComposer), 0)
            }
        }
        Box(Modifier.weight(1f)) {
            if (value == HubMode.Tmdb) TmdbSettingsScreen(hiltViewModel<SettingsViewModel>(), null)
            else AuthScreens.AccountRoute(null)
        }
    }
}

/** Playback: the player settings of the playback page. */
fun PlaybackSection(modifier: p1.r_2?, focus: u1.x?, composer: b1.u_2, changed: Int, defaults: Int) = draw(composer) {
    Box(modifier.real().requester(focus).fillMaxSize()) { PlaybackSettingsScreen(hiltViewModel()) }
}

/** Packages: the packages and their checkout. */
fun PackagesSection(focus: u1.x?, modifier: p1.r_2?, composer: b1.u_2, changed: Int) = draw(composer) {
    val requester = focus?.requester ?: remember { androidx.compose.ui.focus.FocusRequester() }
    Box(modifier.real().fillMaxSize()) { PackagesScreen(requester) }
}

/**
 * Kiosk mode: whether it is on, and the row that turns it on (after the overlay permission the kiosk
 * host needs to come back over other apps, RequestOverlayPermission) or off; either way the backend
 * checks the account's kiosk PIN first (KioskViewModel).
 */
fun KioskSection(focus: u1.x?, modifier: p1.r_2?, composer: b1.u_2, changed: Int) = draw(composer) {
    val viewModel = hiltViewModel<KioskViewModel>()
    val enabled by viewModel.kioskMode.collectAsState(initial = false)
    val gate by viewModel.gate.collectAsState()
    val context = LocalContext.current
    val permissionRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    val permissionGranted = remember { b1.v_2.B(SettingsItems.checkOverlayPermission(context, permissionRequired)) }
    val awaitingPermission = remember { b1.v_2.B(false) }
    val resumeTurnOn = remember { b1.v_2.B(false) }
    val turnOn = remember(viewModel, context) {
        RequestOverlayPermission(viewModel, permissionGranted, permissionRequired, context, awaitingPermission, resumeTurnOn)
    }
    val scope = rememberCoroutineScope()
    OverlayPermissionRecheck(context, permissionRequired, permissionGranted, awaitingPermission, resumeTurnOn, turnOn)
    SectionColumn(stringResource(R.string.settings_section_kiosk)) {
        val colors = LocalAppColors.current
        Text(stringResource(if (enabled) R.string.kiosk_mode_on else R.string.kiosk_mode_off), color = colors.textSecondary)
        SettingRow(
            stringResource(if (enabled) R.string.kiosk_turn_off else R.string.kiosk_turn_on), null, null,
            if (enabled) action { hh.b0_2.z(scope, null, null, SuspendBlock(22, viewModel, null), 3) } else turnOn,
            Modifier.requester(focus).ref(), null, !gate.checking && !gate.verifying, null,
            b1.u_2.of(currentComposer), 0, 0,
        )
        if (gate.notConfigured) Text(stringResource(R.string.kiosk_not_configured), color = colors.error)
        if (gate.showPinDialog) KioskPinForm(viewModel, gate)
    }
}

/** The PIN form: typing clears a shown error, Confirm (or the keyboard's Done) sends the PIN. */
@Composable
private fun KioskPinForm(viewModel: KioskViewModel, gate: KioskGateState) {
    val pin = remember { mutableStateOf("") }
    val clearError = remember(viewModel) { UpdateStateFlagsAction(viewModel, 1) }
    val close = remember(viewModel) { UpdateStateFlagsAction(viewModel, 0) }
    val submit = action { viewModel.submitPin(pin.value) }
    SettingsItems.TextPicker(stringResource(R.string.kiosk_pin_title), pick {
        pin.value = it as String
        if (gate.pinError) clearError.invoke()
    }, submit, b1.u_2.of(currentComposer), 0)
    if (gate.pinError) Text(stringResource(R.string.kiosk_pin_incorrect), color = LocalAppColors.current.error)
    SettingRow(stringResource(R.string.kiosk_pin_confirm), null, null, submit, null, null, !gate.verifying, null,
        b1.u_2.of(currentComposer), 0, 0)
    SettingRow(stringResource(R.string.kiosk_pin_cancel), null, null, close, null, null, true, null,
        b1.u_2.of(currentComposer), 0, 0)
}

/**
 * Back from Android's overlay permission screen (the section resumed while awaiting it), the
 * permission is read again; granted, the turn-on that asked for it goes on.
 */
@Composable
private fun OverlayPermissionRecheck(
    context: Context,
    required: Boolean,
    granted: b1.m1_2<*>,
    awaiting: b1.m1_2<*>,
    resumeTurnOn: b1.m1_2<*>,
    turnOn: RequestOverlayPermission,
) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            @Suppress("UNCHECKED_CAST")
            if (event == Lifecycle.Event.ON_RESUME && awaiting.value == true) {
                (awaiting as b1.m1_2<Any?>).value = false
                val now = SettingsItems.checkOverlayPermission(context, required)
                (granted as b1.m1_2<Any?>).value = now
                if (now && resumeTurnOn.value == true) {
                    (resumeTurnOn as b1.m1_2<Any?>).value = false
                    turnOn.invoke()
                }
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** Advanced: the network speed test (latency and download, StartBackgroundSync) and its results. */
fun AdvancedSection(focus: u1.x?, composer: b1.u_2, changed: Int) = draw(composer) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val network = remember { b1.v_2.B(null) }
    val phase = remember { b1.v_2.B(null) }
    val latency = remember { b1.v_2.B(null) }
    val download = remember { b1.v_2.B(null) }
    val error = remember { b1.v_2.B(null) }
    val running = phase.value == SpeedTestPhase.TestingLatency || phase.value == SpeedTestPhase.TestingDownload
    val start = remember(running, scope, context) { StartBackgroundSync(running, hh.z_2.of(scope) as hh.z_2, context, network, phase, latency, download, error) }
    SectionColumn(stringResource(R.string.settings_section_advanced)) {
        SettingRow(stringResource(R.string.network_test_run), network.value as String?, null, start,
            Modifier.requester(focus).ref(), null, !running, null,
            b1.u_2.of(currentComposer), 0, 0)
        val state = phase.value as SpeedTestPhase?
        if (state != null) NetworkTestCard(latency.value as Long?, state, download.value as Double?, error.value as String?)
    }
}

/** About: the app's version. */
fun AboutSection(focus: u1.x?, composer: b1.u_2, changed: Int, defaults: Int) = draw(composer) {
    val version = com.alsario.tvv3.BuildConfig.VERSION_NAME
    SectionColumn(stringResource(R.string.settings_about_title)) {
        SettingRow(stringResource(R.string.settings_app_version), null, version, action {},
            Modifier.requester(focus).ref(), null, true, null,
            b1.u_2.of(currentComposer), 0, 0)
    }
}

/** Other: the section for settings that fit no other; none stand here yet. */
fun OtherSection(modifier: p1.r_2?, composer: b1.u_2, changed: Int) = draw(composer) {
    Box(modifier.real().fillMaxSize()) { SettingsHeader(stringResource(R.string.settings_section_other), "") }
}
