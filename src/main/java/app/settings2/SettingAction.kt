/*
 * Base of the settings screen's actions (sign-in, layout choice, one toggle or value per setting);
 * each subclass carries the new value.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.theme.LocalAppColors
import debug.SettingOption

abstract class SettingAction {
    /**
     * The debug settings page's rows in compiled form (their arguments, then the composer and its
     * changed flags): an action row (a title; a click runs the action), the same with a subtitle,
     * and a section's title panel.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun SettingActionRow(title: String, onClick: () -> Unit, composer: Composer, changed: Int) {
            (@Composable { ActionRow(title, null, onClick) } as (Composer, Int) -> Unit)(composer, 0)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun SettingActionRowWithSubtitle(title: String, subtitle: String, onClick: () -> Unit, composer: Composer, changed: Int) {
            (@Composable { ActionRow(title, subtitle, onClick) } as (Composer, Int) -> Unit)(composer, 0)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun SettingPanel(option: SettingOption, composer: Composer, changed: Int) {
            (@Composable {
                Text(stringResource(option.titleRes), color = LocalAppColors.current.textSecondary, modifier = Modifier.padding(vertical = 8.dp))
            } as (Composer, Int) -> Unit)(composer, 0)
        }

        @Composable
        private fun ActionRow(title: String, subtitle: String?, onClick: () -> Unit) {
            Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    Text(title, color = LocalAppColors.current.textPrimary)
                    if (subtitle != null) Text(subtitle, color = LocalAppColors.current.textSecondary)
                }
            }
        }
    }
}
