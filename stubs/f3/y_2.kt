/*
 * Stands in for androidx.compose.ui.text.input.TextFieldValue's constructor under its shortened
 * name: y_2(text, range, composition) is the library's TextFieldValue with that annotated string
 * and selection (TextRange's packed value, start high, end low); a null composition is none.
 */
package f3

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class y_2(text: t0.TextFieldValueRef.AnnotatedStringRef, range: Long, composition: Long?) {
    @JvmField val value: TextFieldValue = TextFieldValue(
        text.string,
        TextRange((range shr 32).toInt(), range.toInt()),
        composition?.let { TextRange((it shr 32).toInt(), it.toInt()) },
    )
}
