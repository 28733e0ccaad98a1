/*
 * The content of one row of a row list (ListContentLambda kind 3): the row's label over its id, a
 * click handing the row to onItem. The row's index, style, entries and callbacks are held as the list
 * hands them; nothing in the program builds that kind yet.
 */
package rows

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import style.RowStyle

class RowContent(
    @JvmField val row: RowItem,
    @JvmField val label: String,
    @JvmField val title: String,
    @JvmField val entries: Map<*, *>,
    @JvmField val style: RowStyle,
    @JvmField val index: Int,
    @JvmField val firstCallback: (Any?, Any?, Any?) -> Any?,
    @JvmField val secondCallback: (Any?, Any?, Any?) -> Any?,
    @JvmField val listText: String,
    @JvmField val onItem: (Any?) -> Any?,
    @JvmField val firstIndexes: IntArray,
    @JvmField val secondIndexes: IntArray,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            Surface(onClick = { onItem(row) }) {
                Column {
                    Text(label)
                    Text(row.id.toString())
                }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
