/*
 * Renders the packages settings screen. It shows a header over a list of packages, empty and error
 * placeholders, and a checkout dialog driven by the view model's checkout state. PackagesScreen
 * collects uiState and checkoutState from PackagesViewModel and recomposes when either one
 * changes, while PackagesList builds the rows. Package rows and the dialog header show prices
 * through formatPrice, which turns an amount in minor units and a currency code into formatted
 * text. Dismissal and checkout actions go back to the view model through dismissCheckout and
 * onCheckoutAction.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ThemeColors2
import app.ui.dialog.AppDialog
import com.selvemex.tv.R
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Builds one package row. The subtitle joins the billing period with an optional device limit, the
 * trailing text is the formatted price, and clicking the row calls onCheckout.
 */
@Composable
fun packageItem(
    dto: AlsaRioPackageDto,
    onCheckout: () -> Unit,
    modifier: Modifier
) {
    // Any billingType other than "recurring" is shown as one-time, and a recurring package with an
    // unrecognised interval falls back to a generic recurring label.
    val period = if (dto.billingMode == "recurring") {
        stringResource(
            when (dto.billingInterval) {
                "day" -> R.string.packages_billing_interval_day
                "week" -> R.string.packages_billing_interval_week
                "month" -> R.string.packages_billing_interval_month
                "year" -> R.string.packages_billing_interval_year
                else -> R.string.packages_billing_recurring
            }
        )
    } else {
        stringResource(R.string.packages_billing_one_time)
    }
    val infoParts = buildList {
        add(period)
        // A zero or negative maxDevices is left out. A monthly package with maxDevices 3 reads as
        // the month label and the device label joined by " · ", while one with 0 shows only the
        // month label.
        if (dto.maxDevices > 0) add(stringResource(R.string.packages_max_devices, dto.maxDevices))
    }
    SettingsItem(
        text = dto.name,
        subtitle = infoParts.joinToString(" · "),
        trailingText = formatPrice(dto.priceCents, dto.currency),
        onClick = onCheckout,
        modifier = modifier
    )
}

@Composable
fun PackageCheckoutDialog(
    state: CheckoutState,
    onDismiss: () -> Unit,
    onAction: (String) -> Unit
) {
    // Every state except Idle carries the package, so this when covers all of CheckoutState and
    // yields null only for Idle.
    val pkg = when (state) {
        is CheckoutState.AwaitingPayment -> state.pkg
        is CheckoutState.Failed -> state.pkg
        is CheckoutState.Creating -> state.pkg
        is CheckoutState.Completed -> state.pkg
        is CheckoutState.Confirming -> state.pkg
        CheckoutState.Idle -> null
    }
    // Nothing to show while no package is being checked out
    if (pkg == null) return
    // While the dialog is shown, back presses go to onDismiss, the same path as the dialog's own
    // dismiss request.
    BackHandler(onBack = onDismiss)
    AppDialog(
        onDismissRequest = onDismiss,
        title = pkg.name,
        subtitle = formatPrice(pkg.priceCents, pkg.currency)
    ) {
        CheckoutDialogContent(state, onDismiss, onAction, pkg)
    }
}

@Composable
fun PackagesEmpty() {
    Box(
        modifier = Modifier.fillMaxSize().heightIn(min = 160.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = PackagesEmptyIcon.icon,
                contentDescription = null,
                tint = Color(ThemeColors2.mutedIconColor.toULong())
            )
            Text(
                text = stringResource(R.string.packages_empty),
                color = Color(ThemeColors2.textTertiaryColor.toULong()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun PackagesError(
    message: String,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize().heightIn(min = 160.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Filled.ErrorOutline,
                contentDescription = null,
                tint = Color(ThemeColors2.errorColor.toULong())
            )
            Text(
                text = stringResource(R.string.packages_error_prefix, message),
                color = Color(ThemeColors2.textTertiaryColor.toULong()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The retry action reuses the settings row style at a fixed 220dp width and just calls
            // onRetry.
            SettingsItem(
                text = stringResource(R.string.packages_retry),
                subtitle = null,
                onClick = onRetry,
                modifier = Modifier.width(220.dp)
            )
        }
    }
}

@Composable
fun PackagesScreen(
    focusRequester: FocusRequester,
    viewModel: PackagesViewModel = hiltViewModel()
) {
    // Both flows are collected as Compose state, so a change in either one recomposes this screen.
    val uiState by viewModel.uiState.collectAsState()
    val checkoutState by viewModel.checkoutState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        SettingsHeader(
            stringResource(R.string.settings_packages),
            stringResource(R.string.settings_packages_subtitle)
        )
        SettingsList(Modifier.fillMaxSize()) {
            PackagesList(viewModel, uiState, focusRequester)
        }
    }
    // Skipping Idle here means the dialog is composed only while a checkout is in progress, and
    // the dialog's own null check covers any other caller.
    if (checkoutState !is CheckoutState.Idle) {
        PackageCheckoutDialog(
            state = checkoutState,
            onDismiss = { viewModel.dismissCheckout() },
            onAction = { viewModel.onCheckoutAction(it) }
        )
    }
}

/**
 * Divides the minor-unit price by the currency's scale and formats it with that many fractional
 * digits. For example, 1999 "usd" becomes 19.99 with two decimals, 500 JPY stays 500 with none,
 * and 12345 KWD becomes 12.345 with three. Codes are upper-cased first, so the set lookups and
 * Currency see the same code whatever its input case.
 */
fun formatPrice(priceMinor: Long, currencyCode: String): String {
    val code = currencyCode.uppercase(Locale.ROOT)
    val divisor = when (code) {
        in zeroDecimalCurrencies -> 1
        in threeDecimalCurrencies -> 1000
        else -> 100
    }
    val decimals = when (divisor) {
        1 -> 0
        1000 -> 3
        else -> 2
    }
    val amount = priceMinor.toDouble() / divisor
    // Currency.getInstance throws for a code it does not recognise, and runCatching turns that
    // into the plain-text fallback. The number format follows the device's default locale.
    return runCatching {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(code)
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        format.format(amount)
    }.getOrElse {
        // Unknown currency code: fall back to "<CODE> <amount>"
        String.format("$code %.${decimals}f", amount)
    }
}

// Currencies whose prices carry no minor unit
val zeroDecimalCurrencies = setOf(
    "BIF", "CLP", "DJF", "GNF", "JPY", "KMF", "KRW", "MGA", "PYG", "RWF", "UGX", "VND", "VUV", "XAF", "XOF", "XPF"
)

// Currencies whose prices are given in thousandths
val threeDecimalCurrencies = setOf("BHD", "JOD", "KWD", "LYD", "OMR", "TND")
