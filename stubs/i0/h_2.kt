/*
 * Stands in for foundation's BasicTextFieldKt in its compiled form under its shortened name: a is
 * BasicTextField over a String value. Its callers pass fifteen arguments (the fourth stands for
 * enabled/readOnly, both defaulted by bits 3 and 4), then composer, changed, changed1, defaults;
 * an argument whose bit is set in defaults takes the library's default.
 */
package i0

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import p1.real

object h_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Function1<*, *>?, interactionSource: Any?, cursorBrush: Any?,
        decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        val single = !d(8) && singleLine
        (@Composable {
            BasicTextField(
                value = value,
                onValueChange = onValueChange as (String) -> Unit,
                modifier = modifier.real(),
                readOnly = !d(4) && readOnly,
                textStyle = if (d(5)) TextStyle.Default else (textStyle as? a3.r0_2)?.style ?: textStyle as TextStyle,
                keyboardOptions = if (d(6) || keyboardOptions == null) KeyboardOptions.Default
                    else (keyboardOptions as? u0)?.options ?: keyboardOptions as KeyboardOptions,
                keyboardActions = if (d(7) || keyboardActions == null) KeyboardActions.Default
                    else (keyboardActions as? t0_2)?.actions ?: keyboardActions as KeyboardActions,
                singleLine = single,
                maxLines = if (d(9)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (d(10)) 1 else minLines,
                visualTransformation = if (d(11) || visualTransformation == null) VisualTransformation.None
                    else visualTransformation as VisualTransformation,
                onTextLayout = if (d(12) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
                interactionSource = (interactionSource as? y.k_2)?.source,
                cursorBrush = if (d(14) || cursorBrush == null) SolidColor(Color.Black)
                    else (cursorBrush as? w1.t0_2)?.brush ?: cursorBrush as Brush,
                decorationBox = if (d(15) || decorationBox == null) ({ it() })
                    else decorationBox as @Composable (@Composable () -> Unit) -> Unit,
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
