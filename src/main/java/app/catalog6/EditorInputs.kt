/*
 * The collections editor's text input in compiled form: textField(value, onValueChange, modifier,
 * placeholder, keyboardOptions, composer, changed, defaults) shows the value in a single-line
 * outlined field with the placeholder while empty, and hands each edit to onValueChange. Default
 * bit 4 (or a null) leaves the keyboard options at the library's default.
 */
package app.catalog6

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p1.real

object EditorInputs {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun textField(
        value: String,
        onValueChange: Function1<*, *>,
        modifier: Modifier?,
        placeholder: String,
        keyboardOptions: KeyboardOptions?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val onChange = onValueChange as (String) -> Unit
        val options = if (defaults and 16 != 0) null else keyboardOptions
        (@Composable {
            OutlinedTextField(
                value = value,
                onValueChange = onChange,
                modifier = modifier.real(),
                placeholder = { Text(placeholder) },
                singleLine = true,
                keyboardOptions = options ?: KeyboardOptions.Default,
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
