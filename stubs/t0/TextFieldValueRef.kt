/*
 * Stands in for androidx.compose.ui.text.input.TextFieldValue as the code reads it (the type is
 * never named there): holds the library's value; a is its annotated string (g the text), b its
 * selection as TextRange's packed value (start high, end low).
 */
package t0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldValueRef(@JvmField val value: TextFieldValue) {
    @JvmField val a: AnnotatedStringRef = AnnotatedStringRef(value.annotatedString)
    @JvmField val b: Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xffffffffL)

    class AnnotatedStringRef(@JvmField val string: AnnotatedString) {
        @JvmField val g: String = string.text
    }
}
