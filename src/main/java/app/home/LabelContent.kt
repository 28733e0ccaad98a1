/*
 * The label of an option button (kind 9: the collections editor's view-mode buttons): the text in
 * the button's row, in the content colour the button provides. A composable body in compiled form
 * (row scope, composer, changed), as j1.f_2.d wraps it.
 */
package app.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class LabelContent(
    @JvmField val label: String,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (@Composable { Text(label) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
