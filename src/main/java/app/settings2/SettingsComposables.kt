/*
 * Settings sections in the compiled form the merged profile/settings lambdas call (the composer and
 * its changed flags last). ToggleSection: a card whose row shows the section's title and
 * description with a switch; selecting the row opens the section (onOpen), the switch turns it on
 * or off (onToggle), and while it is on the section's content is drawn under the row.
 */
package app.settings2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.theme.LocalAppColors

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
