/*
 * Settings sections in the compiled form the merged profile/settings lambdas call (the composer and
 * its changed flags last). ToggleSection: a card whose row shows the section's title and
 * description with a switch; selecting the row opens the section (onOpen), the switch turns it on
 * or off (onToggle), and while it is on the section's content is drawn under the row.
 */
package app.settings2

import android.view.KeyEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import app.theme.LocalAppColors
import p1.real

object SettingsComposables {
    @Suppress("UNUSED_PARAMETER")
    fun ToggleSection(
        title: String,
        description: String,
        checked: Boolean,
        onToggle: ke.a_2,
        focusRequester: u1.x,
        onOpen: ke.a_2,
        content: j1.e_2,
        composer: b1.u_2,
        changed: Int,
    ) {
        (@Composable {
            ToggleSectionContent(title, description, checked, { onToggle.invoke() }, focusRequester, { onOpen.invoke() }, content)
        } as (Composer, Int) -> Unit)(composer.composer, 0)
    }

    @Composable
    private fun ToggleSectionContent(
        title: String,
        description: String,
        checked: Boolean,
        onToggle: () -> Unit,
        focusRequester: u1.x,
        onOpen: () -> Unit,
        content: j1.e_2,
    ) {
        val colors = LocalAppColors.current
        val shape = RoundedCornerShape(SettingsCornerRadius)
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Surface(
                onClick = onOpen,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester.requester),
                shape = ClickableSurfaceDefaults.shape(shape),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = colors.backgroundCard,
                    focusedContainerColor = colors.surfaceVariant,
                ),
                border = ClickableSurfaceDefaults.border(
                    focusedBorder = Border(BorderStroke(2.dp, colors.focusRing), shape = shape),
                ),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = title, color = colors.textPrimary)
                        Text(text = description, color = colors.textSecondary)
                    }
                    Spacer(Modifier.width(12.dp))
                    Switch(checked = checked, onCheckedChange = { onToggle() })
                }
            }
            if (checked) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}

/*
 * The settings workspace's rows and panels in the compiled form their restart blocks call
 * (SettingsComposablesKt): each opens its restart group, draws, and hands the runtime the restart
 * block that draws it again with the same arguments. SettingRow: a row with an optional icon, its
 * title over its description and a value on the right (a click runs onClick, the Menu key
 * onSecondaryAction). ContentPanel: a rounded card holding the content. ToggleGroup: a picker row's
 * mark, filled while selected, dimmed while disabled.
 */

@Suppress("UNCHECKED_CAST")
fun SettingRow(
    title: String,
    description: String?,
    valueText: String?,
    onClick: ke.a_2,
    modifier: p1.r_2?,
    onSecondaryAction: ke.a_2?,
    enabled: Boolean,
    icon: c2.f_2?,
    composer: b1.u_2,
    changed: Int,
    defaults: Int,
) {
    val group = composer.f0(-1427001127)
    (@Composable {
        SettingRowContent(title, description, valueText, { onClick.invoke() }, modifier.real(),
            onSecondaryAction?.let { action -> { action.invoke() } }, (defaults and 64) != 0 || enabled, icon?.vector)
    } as (Composer, Int) -> Unit)(group, 0)
    composer.u()?.d = RenderContentBlock(title, description, valueText, onClick, modifier, onSecondaryAction, enabled, icon, changed, defaults)
}

@Suppress("UNCHECKED_CAST")
fun ContentPanel(modifier: p1.r_2?, content: j1.e_2, composer: b1.u_2, changed: Int, defaults: Int) {
    val group = composer.f0(-1427001128)
    (@Composable {
        Column(
            modifier = modifier.real().fillMaxWidth()
                .background(LocalAppColors.current.backgroundCard, RoundedCornerShape(SettingsCornerRadius))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) { content.invoke(currentComposer, 0) }
    } as (Composer, Int) -> Unit)(group, 0)
    composer.u()?.d = DelegatingCallWithFlags(modifier, content, changed, defaults, 0)
}

@Suppress("UNCHECKED_CAST")
fun ToggleGroup(selected: Boolean, enabled: Boolean, composer: b1.u_2, changed: Int) {
    val group = composer.f0(-1427001129)
    (@Composable {
        val colors = LocalAppColors.current
        val tint = if (selected) colors.accent else colors.textSecondary
        Box(
            modifier = Modifier.size(18.dp).alpha(if (enabled) 1f else 0.4f)
                .border(2.dp, tint, CircleShape)
                .padding(4.dp)
                .background(if (selected) tint else Color.Transparent, CircleShape),
        )
    } as (Composer, Int) -> Unit)(group, 0)
    composer.u()?.d = ApplyToggleFlags(0, selected, enabled)
}

@Composable
internal fun SettingRowContent(
    title: String,
    description: String?,
    valueText: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    onSecondaryAction: (() -> Unit)?,
    enabled: Boolean,
    icon: ImageVector?,
    trailing: (@Composable () -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(SettingsCornerRadius)
    Surface(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().onKeyEvent {
            val native = it.nativeKeyEvent
            val secondary = onSecondaryAction != null && native.keyCode == KeyEvent.KEYCODE_MENU
            if (secondary && native.action == KeyEvent.ACTION_UP) onSecondaryAction?.invoke()
            secondary
        },
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.surfaceVariant,
        ),
        border = ClickableSurfaceDefaults.border(focusedBorder = Border(BorderStroke(2.dp, colors.focusRing), shape = shape)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, contentDescription = null, tint = colors.textSecondary)
                Spacer(Modifier.width(12.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = colors.textPrimary)
                if (!description.isNullOrEmpty()) Text(text = description, color = colors.textSecondary)
            }
            if (!valueText.isNullOrEmpty()) {
                Spacer(Modifier.width(12.dp))
                Text(text = valueText, color = colors.textSecondary)
            }
            if (trailing != null) {
                Spacer(Modifier.width(12.dp))
                trailing()
            }
        }
    }
}
