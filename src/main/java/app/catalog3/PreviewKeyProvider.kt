package app.catalog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import com.selvemex.tv.R

/**
 * The bodies of the VPN screens' slot lambdas (VpnScreenKt's slot* instances), picked by [kind]
 * and called with the row or column scope they are placed in: 2 and 3 are the retry buttons'
 * labels, 4 the label of the button that opens the VPN settings, 5 the connecting section (a
 * spinner and its text), 6 the section shown while the VPN is unavailable, 7 the connect title,
 * 8 the server-selection title and 9 the credentials prompt.
 */
class PreviewKeyProvider(private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            2, 3 -> { { Text(stringResource(R.string.retry)) } }
            4 -> { { Text(stringResource(R.string.nav_settings)) } }
            5 -> {
                {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        CatalogComposables.LoadingIndicator(Modifier.size(24.dp))
                        Text(stringResource(R.string.vpn_status_connecting))
                    }
                }
            }
            6 -> { { Text(stringResource(R.string.vpn_unavailable_contact_provider)) } }
            7 -> { { Text(stringResource(R.string.vpn_connect_title)) } }
            8 -> { { Text(stringResource(R.string.vpn_select_server_title)) } }
            else -> { { Text(stringResource(R.string.vpn_enter_username_password)) } }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
