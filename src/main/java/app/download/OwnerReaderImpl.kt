/*
 * The fallback content of the movie (selector 1) and series (selector 0) routes: shown in place of
 * the rails when the route is hidden, and as the rails screen's error content when its load fails.
 * It says the content could not be loaded and offers a way back. A composable body in compiled
 * form (composer, changed), as j1.f_2.d wraps it.
 */
package app.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.tv.material3.Button
import app.theme.LocalAppColors
import com.selvemex.tv.R

class OwnerReaderImpl(
    @JvmField val hidden: Boolean,
    @JvmField val navigator: NavController,
    @JvmField val selector: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { Content() } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.error_loading_content), color = LocalAppColors.current.textPrimary)
                Button(onClick = { navigator.popBackStack() }) { Text(stringResource(R.string.action_back)) }
            }
        }
    }
}
