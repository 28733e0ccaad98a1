/*
 * Base of the settings values that one settings item hands on (a sidebar or search toggle, a
 * library item count), and the settings workspace's pickers in the compiled form their restart
 * blocks call (each opens its restart group, draws, and hands the runtime the restart block that
 * draws it again): SelectionList, a titled list whose pick goes to onSelect, then action (the
 * picker's close); IconRow, a row with an icon; DelayedItemList, a list that picks the item that
 * keeps focus for delay ms (a click picks at once, then runs action); TextPicker, a labelled text
 * field handing each edit to onValueChange, the keyboard's Done to action; ListPicker, the same for
 * a comma-separated list, handed on as its trimmed entries; OptionSection, a switch row (checked,
 * enabled; a click runs onClick, the switch hands its new state to onToggle, the Menu key runs
 * onSecondary). The layout section's rows (CollapsibleSectionsContent): toggleItem, a switch row;
 * sliderItem, a stepped value; trailerItem, where a focused poster's trailer plays; chipItem, the
 * poster card's width and corner radius with their reset. checkOverlayPermission: whether the app may
 * draw over others (when required).
 */
package app.settings2

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.currentComposer
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.selvemex.tv.R
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import kotlinx.coroutines.delay

abstract class SettingsItems {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun SelectionList(
            title: String, subtitle: String?, enabled: Boolean, items: List<*>, onSelect: ke.k_2, action: ke.a_2,
            composer: b1.u_2, changed: Int, defaults: Int,
        ) {
            val group = composer.f0(-1427002001)
            (@Composable {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SettingsHeader(title, subtitle ?: "")
                    items.forEach { item ->
                        SettingRowContent(item.toString(), null, null, {
                            onSelect.invoke(item)
                            action.invoke()
                        }, Modifier, null, enabled, null)
                    }
                }
            } as (Composer, Int) -> Unit)(group, 0)
            composer.u()?.d = ApplyListAction(title, subtitle, enabled, items, onSelect, action, changed, defaults)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun IconRow(
            icon: c2.f_2, title: String, subtitle: String?, action: ke.a_2, onClick: ke.a_2, enabled: Boolean,
            composer: b1.u_2, changed: Int, defaults: Int,
        ) {
            val group = composer.f0(-1427002002)
            (@Composable {
                SettingRowContent(title, subtitle, null, { onClick.invoke() }, Modifier, { action.invoke() }, enabled, icon.vector)
            } as (Composer, Int) -> Unit)(group, 0)
            composer.u()?.d = ApplyListAction(icon, title, subtitle, action, onClick, enabled, changed, defaults)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun DelayedItemList(
            title: String, items: List<*>, delay: Long, enabled: Boolean, onSelect: ke.k_2, action: ke.a_2,
            composer: b1.u_2, changed: Int, defaults: Int,
        ) {
            val group = composer.f0(-1427002003)
            (@Composable {
                var focused by remember { mutableStateOf<Any?>(null) }
                LaunchedEffect(focused) {
                    val item = focused ?: return@LaunchedEffect
                    delay(delay)
                    onSelect.invoke(item)
                }
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(title, color = LocalAppColors.current.textPrimary)
                    items.forEach { item ->
                        SettingRowContent(item.toString(), null, null, {
                            focused = null
                            onSelect.invoke(item)
                            action.invoke()
                        }, Modifier.onFocusChanged { if (it.isFocused) focused = item }, null, enabled, null)
                    }
                }
            } as (Composer, Int) -> Unit)(group, 0)
            composer.u()?.d = ApplyListItems(title, items, delay, enabled, onSelect, action, changed, defaults)
        }

        @JvmStatic fun TextPicker(label: String, onValueChange: ke.k_2, action: ke.a_2, composer: b1.u_2, changed: Int) {
            val group = composer.f0(-1427002004)
            picker(label, { onValueChange.invoke(it) }, action, group)
            composer.u()?.d = DispatchSectionAction(label, onValueChange, action, changed, 0)
        }

        @JvmStatic fun ListPicker(label: String, onValueChange: ke.k_2, action: ke.a_2, composer: b1.u_2, changed: Int) {
            val group = composer.f0(-1427002005)
            picker(label, { text -> onValueChange.invoke(text.split(',').map { it.trim() }.filter { it.isNotEmpty() }) }, action, group)
            composer.u()?.d = DispatchSectionAction(label, onValueChange, action, changed, 1)
        }

        @Suppress("UNCHECKED_CAST")
        private fun picker(label: String, onText: (String) -> Unit, action: ke.a_2, composer: Composer) {
            (@Composable {
                var text by remember { mutableStateOf("") }
                OutlinedTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        onText(it)
                    },
                    label = { Text(label) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { action.invoke() }),
                    modifier = Modifier.fillMaxWidth(),
                )
            } as (Composer, Int) -> Unit)(composer, 0)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun OptionSection(
            checked: Boolean, enabled: Boolean, onClick: ke.a_2, onToggle: ke.k_2, onSecondary: ke.a_2,
            composer: b1.u_2, changed: Int,
        ) {
            val group = composer.f0(-1427002006)
            (@Composable {
                SettingRowContent("", null, null, { onClick.invoke() }, Modifier, { onSecondary.invoke() }, enabled, null) {
                    Switch(checked = checked, onCheckedChange = { onToggle.invoke(it) }, enabled = enabled)
                }
            } as (Composer, Int) -> Unit)(group, 0)
            composer.u()?.d = InvokeWithFlags(checked, enabled, onClick, onToggle, onSecondary, 0)
        }

        /** The layout section's switch row: a click or the switch hands the new state to onAction. */
        @Composable
        fun toggleItem(title: String, description: String, checked: Boolean, onAction: (Boolean) -> Unit, residencyKey: (FocusState) -> Unit) {
            SettingRowContent(title, description, null, { onAction(!checked) }, Modifier.onFocusChanged(residencyKey), null, true, null) {
                Switch(checked = checked, onCheckedChange = onAction)
            }
        }

        /** A stepped value: each click moves it one step up, from max back to min. */
        @Composable
        fun sliderItem(
            icon: ImageVector, title: String, value: Int, valueText: String, min: Int, max: Int, step: Int,
            onValueChange: (Any?) -> Unit, description: String, residencyKey: (FocusState) -> Unit,
        ) {
            SettingRowContent(title, description, valueText, { onValueChange(if (value + step > max) min else value + step) },
                Modifier.onFocusChanged(residencyKey), null, true, icon)
        }

        /** Where a focused poster's trailer plays: the expanded card or the hero. */
        @Composable
        fun trailerItem(target: FocusedPosterTrailerPlaybackTarget, onAction: (Any?) -> Unit, residencyKey: (FocusState) -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.layout_trailer_target), color = LocalAppColors.current.textSecondary)
                FocusedPosterTrailerPlaybackTarget.entries.forEach { option ->
                    val label = if (option == FocusedPosterTrailerPlaybackTarget.HERO_MEDIA) R.string.layout_trailer_target_hero
                    else R.string.layout_trailer_target_card
                    SettingRowContent(stringResource(label), null, null, { onAction(option) }, Modifier.onFocusChanged(residencyKey), null, true, null) {
                        ToggleGroup(option == target, true, b1.u_2.of(currentComposer), 0)
                    }
                }
            }
        }

        /**
         * The card style: the poster card's width and corner radius (a click moves each to its next
         * choice) and the reset to the defaults (onActionClick).
         */
        @Composable
        fun chipItem(
            selectedHours: Int, selectedLabel: Int, onHoursSelected: (Any?) -> Unit, onLabelSelected: (Any?) -> Unit,
            onActionClick: () -> Unit, residencyKey: (FocusState) -> Unit,
        ) {
            val widths = listOf(110, 126, 150)
            val radii = listOf(0, 8, 16)
            fun next(choices: List<Int>, current: Int) = choices.firstOrNull { it > current } ?: choices.first()
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SettingRowContent(stringResource(R.string.layout_poster_width), null, "$selectedHours dp",
                    { onHoursSelected(next(widths, selectedHours)) }, Modifier.onFocusChanged(residencyKey), null, true, null)
                SettingRowContent(stringResource(R.string.layout_corner_radius), null, "$selectedLabel dp",
                    { onLabelSelected(next(radii, selectedLabel)) }, Modifier.onFocusChanged(residencyKey), null, true, null)
                SettingRowContent(stringResource(R.string.layout_reset_default), null, null, onActionClick, Modifier, null, true, null)
            }
        }

        /** Whether drawing over other apps is allowed; true when [required] is false (nothing to ask). */
        @JvmStatic fun checkOverlayPermission(context: Context, required: Boolean): Boolean =
            !required || Settings.canDrawOverlays(context)
    }
}
