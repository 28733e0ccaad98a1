/*
 * Stands in for foundation's KeyboardOptions under its shortened name, in the form its callers
 * build it: (keyboardType, imeAction, defaults) with the library's values (KeyboardType 1 Text …
 * 7 Password; ImeAction 6 Next, 7 Done); bit 2 keyboardType, bit 3 imeAction. options is the
 * library's own KeyboardOptions that the text-field stand-in hands on.
 */
package i0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

class u0(keyboardType: Int, imeAction: Int, defaults: Int) {
    @JvmField val options: KeyboardOptions = KeyboardOptions(
        keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else TYPES.first { it.hashCode() == keyboardType },
        imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else ACTIONS.first { it.hashCode() == imeAction },
    )

    private companion object {
        // value classes: hashCode is the library's int value
        val TYPES = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number,
            KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password,
            KeyboardType.NumberPassword, KeyboardType.Decimal)
        val ACTIONS = listOf(ImeAction.Unspecified, ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search,
            ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)
    }
}
