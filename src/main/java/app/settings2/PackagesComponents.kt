/*
 * The parts of the packages screen (PackageScreens.kt): the settings row a package or the retry
 * action is drawn as, the lazy settings list, the packages list (loading, error, empty or one row
 * per package, the first taking the screen's focus requester), the empty-state icon, and the
 * checkout dialog's content for each checkout state.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog3.CatalogComposables
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import com.selvemex.tv.R

object PackagesEmptyIcon {
    val icon: ImageVector get() = Icons.Filled.ShoppingCart
}

/** A clickable settings row: text with an optional subtitle, and an optional trailing text. */
@Composable
fun SettingsItem(
    text: String,
    subtitle: String?,
    trailingText: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = text, style = MaterialTheme.typography.titleMedium)
                if (subtitle != null) {
                    Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
            if (trailingText != null) {
                Text(text = trailingText, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}

/** The settings pages' lazy list. */
@Composable
fun SettingsList(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
}

/** Loading, the error with a retry, the empty state, or one row per package. */
fun LazyListScope.PackagesList(viewModel: PackagesViewModel, uiState: PackagesUiState, focusRequester: FocusRequester) {
    val error = uiState.errorMessage
    when {
        uiState.isLoading -> item(key = "packages_loading") { CatalogComposables.LoadingIndicator(Modifier.fillMaxWidth()) }
        error != null -> item(key = "packages_error") { PackagesError(error) { viewModel.load() } }
        uiState.packages.isEmpty() -> item(key = "packages_empty") { PackagesEmpty() }
        else -> itemsIndexed(uiState.packages, key = { _, pkg -> pkg.id }) { index, pkg ->
            packageItem(
                pkg,
                { viewModel.selectPackage(pkg) },
                if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
            )
        }
    }
}

/** The checkout dialog's body for each state; actions go back through onAction. */
@Composable
fun CheckoutDialogContent(
    state: CheckoutState,
    onDismiss: () -> Unit,
    onAction: (String) -> Unit,
    pkg: AlsaRioPackageDto,
) {
    when (state) {
        is CheckoutState.Creating, is CheckoutState.Confirming -> CircularProgressIndicator()
        is CheckoutState.AwaitingPayment -> {
            Text(text = stringResource(R.string.packages_checkout_scan_hint), style = MaterialTheme.typography.bodyMedium)
            Text(text = state.url, style = MaterialTheme.typography.bodySmall)
            Button(onClick = { onAction(CheckoutState.ACTION_CONFIRM) }) {
                Text(text = stringResource(R.string.packages_checkout_confirm))
            }
        }
        is CheckoutState.Completed -> Text(
            text = stringResource(
                if (pkg.priceCents > 0) R.string.packages_checkout_paid_success else R.string.packages_checkout_free_success,
            ),
            style = MaterialTheme.typography.bodyMedium,
        )
        is CheckoutState.Failed -> {
            Text(text = stringResource(R.string.packages_error_prefix, state.message), style = MaterialTheme.typography.bodyMedium)
            Button(onClick = { onAction(CheckoutState.ACTION_RETRY) }) {
                Text(text = stringResource(R.string.packages_checkout_retry))
            }
        }
        CheckoutState.Idle -> {}
    }
    OutlinedButton(onClick = onDismiss) {
        Text(text = stringResource(R.string.packages_checkout_close))
    }
}
