/*
 * Groups text, a TextRange and an Android TextClassification into one value with data-class
 * equality.
 */
package app.ui5

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

data class TextClassificationResult(
    val text: CharSequence,
    val selection: TextRange,
    val textClassification: TextClassification
)
