/*
 * The settings routes of the route table in compiled form (their arguments, then the composer and
 * its changed and default flags), as ComposableScreens and BrowseScreens call them. SettingsScreen
 * is the settings workspace: its section list and the selected section's pane, where playback,
 * appearance, TMDB and the account (Trakt and Simkl are linked there), layout and catalog order,
 * packages, kiosk mode, the speed test and about are set; the profile callback opens profile
 * management (the route's playback, Trakt, Simkl and test-player callbacks lead to pages the
 * workspace shows in place). For the packages route it is the packages screen (PackagesScreen). The
 * visible flag (the sidebar's TV flag, which LibraryScreen takes as a presentation flag) does not
 * hide it.
 * SettingsRoute is the layout settings page under its header; back leaves it.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R

@Suppress("UNCHECKED_CAST")
fun SettingsScreen(
    visible: Boolean,
    showPackages: Boolean,
    onNavigateToTraktAuth: Function0<Unit>,
    onNavigateToSimklAuth: Function0<Unit>,
    onProfileClick: Function0<Unit>,
    onNavigateToPlaybackSettings: Function0<Unit>,
    onNavigateToTestPlayer: Function0<Unit>,
    modifier: Modifier?,
    focusRequester: FocusRequester?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (@Composable {
        // The packages route (showPackages) is the packages screen with its checkout.
        if (showPackages) PackagesScreen(focusRequester ?: remember { FocusRequester() })
        else SettingsWorkspace(onProfileClick, modifier ?: Modifier)
    } as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun SettingsRoute(modifier: Modifier?, onBack: Function0<Unit>, composer: Composer, changed: Int) {
    (@Composable {
        BackHandler { onBack() }
        SettingsScaffold(stringResource(R.string.settings_layout_title), stringResource(R.string.settings_title)) {}
    } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The settings workspace (SettingsWorkspaceContent) with the states it shares between its section
 * list and its pane: the selected section (the overview until an entry is picked), whether the pane
 * has focus, the integrations pick, each listed entry's and each section's focus requester. Back
 * from the list leaves settings; General's profile row opens profile management ([onProfile]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun SettingsWorkspace(onProfile: () -> Unit, modifier: Modifier) {
    val selected = remember { b1.v_2.B(SettingValue.OVERVIEW) } as b1.d1_2<SettingValue>
    val expanded = remember { b1.v_2.B(false) } as b1.d1_2<Boolean>
    val integration = remember { b1.v_2.B(HubMode.Tmdb) } as b1.d1_2<IntegrationState>
    val listScrolled = remember { b1.v_2.B(false) } as b1.d1_2<Boolean>
    val listMoved = remember { b1.k1_2(0L) }
    val listRequester = remember { u1.x() }
    val entryRequesters = remember { SettingValue.listed.associateWith { u1.x() } }
    val sectionRequesters = remember { SettingValue.entries.associateWith { u1.x() } }
    val titleRequester = remember { u1.x() }
    val itemRequester = remember { u1.x() }
    val focusManager = u1.o_2(LocalFocusManager.current)
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val isWide = LocalConfiguration.current.screenWidthDp >= 960
    val content = SettingsWorkspaceContent(
        listRequester, entryRequesters, selected, focusManager, isWide, SettingValue.listed,
        onCategoryClick = { selected.value = SettingValue.GENERAL },
        onBack = { back?.onBackPressed() },
        onAbout = { selected.value = SettingValue.ABOUT },
        onExit = { back?.onBackPressed() },
        isExpanded = expanded, pendingState = integration, scrollPosition = listScrolled, lazyState = listMoved,
        onRelease = onProfile, sectionModifiers = sectionRequesters, titleModifier = titleRequester, itemModifier = itemRequester,
    )
    Box(modifier = modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp)) {
        val scope = remember(this) { object : a0.u_2, BoxScope by this {} }
        content.invoke(scope, b1.u_2.of(currentComposer), 0)
    }
}
