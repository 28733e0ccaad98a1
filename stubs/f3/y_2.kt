/*
 * Stands in for androidx.compose.ui.text.input.TextFieldValue under its shortened name: b the
 * selection (a packed TextRange, start high, end low), as the cursor task reads it;
 * y_2(text, range, composition) is the constructor the selection callback calls, holding the
 * library's TextFieldValue with that annotated string and selection (a null composition is none)
 * as value.
 */
package f3

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class y_2(@JvmField val b: Long) {
    /** The library's value, when made from a text (null for a selection alone). */
    @JvmField var value: TextFieldValue? = null

    constructor(text: t0.TextFieldValueRef.AnnotatedStringRef, range: Long, composition: Long?) : this(range) {
        value = TextFieldValue(
            text.string,
            TextRange((range shr 32).toInt(), range.toInt()),
            composition?.let { TextRange((it shr 32).toInt(), it.toInt()) },
        )
    }
}
