/*
 * The checkout dialog's pieces in the compiled form its callers use (changed flags and the
 * composer in the argument list), read as CatalogComposables members: the checkout code to enter
 * or scan, a message line (a timeout or a failure), and a dialog button (filled when primary,
 * outlined otherwise). Each composes its source form with the composer it is given.
 */
package app.catalog3

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 1)

@Suppress("UNUSED_PARAMETER")
fun CatalogComposables.CheckoutCode(payload: String, composer: Composer, changed: Int) = compose(composer) {
    Text(text = payload, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
}

@Suppress("UNUSED_PARAMETER")
fun CatalogComposables.CheckoutMessage(changed: Int, composer: Composer, text: String) = compose(composer) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
}

@Suppress("UNUSED_PARAMETER")
fun CatalogComposables.DialogButton(
    changed: Int,
    defaults: Int,
    composer: Composer,
    text: String,
    onClick: Function0<*>,
    modifier: Modifier,
    primary: Boolean,
) = compose(composer) {
    if (primary) {
        Button(onClick = { onClick() }, modifier = modifier) { Text(text = text) }
    } else {
        OutlinedButton(onClick = { onClick() }, modifier = modifier) { Text(text = text) }
    }
}

/** The loading indicator in the compiled form (changed flags, default mask, composer, then the modifier). */
@Suppress("UNUSED_PARAMETER")
fun CatalogComposables.LoadingIndicator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier) =
    compose(composer) { LoadingIndicator(modifier) }
