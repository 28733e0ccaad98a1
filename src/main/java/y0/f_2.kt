/*
 * The label of a kids group chip (kind 2): the group's row title. A composable body in compiled
 * form (row scope, composer, changed), as j1.f_2.d wraps it.
 */
package y0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.kids.KidsGroupRailUi

class f_2(
    @JvmField val kind: Int,
    @JvmField val item: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val group = item as KidsGroupRailUi
        (@Composable { Text(group.row.catalogName) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
