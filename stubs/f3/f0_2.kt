/*
 * Stands in for androidx.compose.ui.text.input.VisualTransformation's companion under its
 * shortened name: f is the library's VisualTransformation.None.
 */
package f3

import androidx.compose.ui.text.input.VisualTransformation

object f0_2 {
    @JvmField val f: VisualTransformation = VisualTransformation.None
}
