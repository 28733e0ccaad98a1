/*
 * The decoration of the compiled-form text fields (kind 2, the issue report's and the search
 * fields'): the field's hint while its text is empty, drawn under the field itself.
 */
package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import theme.TextSecondary

class FieldDecoration(
    val text: String,
    val hint: String,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            Box {
                if (text.isEmpty()) Text(hint, color = TextSecondary)
                (innerTextField as @Composable () -> Unit)()
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
