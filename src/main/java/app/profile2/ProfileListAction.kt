/*
 * The remove action of the profile's autoplay list (renderAutoplayItems hands it the item, its
 * index): kind 0 drops that entry from the list the holder keeps and closes the dialog that
 * dialogState shows (false for a flag, null for a shown entry).
 */
package app.profile2

import android.content.Context

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ProfileListAction(
    val viewModel: ProfileViewModel,
    val context: Context,
    val itemsHolder: b1.d1_2<*>,
    val dialogState: b1.d1_2<*>,
    val kind: Int,
) : ke.p_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val holder = itemsHolder as b1.d1_2<Any?>
        val items = holder.value as List<*>? ?: emptyList<Any?>()
        val index = p2 as? Int
        holder.value = if (index != null && index in items.indices && items[index] == p1) {
            items.filterIndexed { i, _ -> i != index }
        } else {
            items - p1
        }
        val dialog = dialogState as b1.d1_2<Any?>
        dialog.value = if (dialog.value is Boolean) false else null
        return Unit
    }
}
