/*
 * A VPN server's card in compiled form (the server, whether it is the selected one, the click, the
 * composer and its changed flags): its name, with the default mark, highlighted when selected.
 */
package vpn

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.theme.LocalAppColors
import com.alsario.tvv3.domain.model.VpnServer

@Suppress("UNCHECKED_CAST")
fun vpnServerCard(server: VpnServer, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    (@Composable {
        val colors = LocalAppColors.current
        Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(
                if (server.isDefault) server.name + " ★" else server.name,
                color = if (selected) colors.accent else colors.textPrimary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
