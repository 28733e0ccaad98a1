/*
 * Turns a click on a navigation entry into an effect chosen by an integer kind. Either two mutable
 * states are written, or one of two callbacks is called. The two targets are typed Any and cast at
 * click time.
 */
package app.home.navigation

import callbacks.ClickAction
import callbacks.ValueCallback
import androidx.compose.runtime.MutableState

/**
 * The caller must pass MutableState objects for kinds 0 and 1, and a ClickAction plus a
 * ValueCallback for any other kind.
 */
class NavItemClickAction(
    private val item: NavItem,
    private val onOpenSettings: Any,
    private val onItemSelected: Any,
    private val kind: Int
) : ClickAction {
    override fun invoke() {
        // Kinds 0 and 1 set the flag state and the selected id; any other kind opens settings or reports the id.
        when (kind) {
            0 -> {
                onOpenSettings as MutableState<Boolean>
                onOpenSettings.value = true
                onItemSelected as MutableState<String>
                onItemSelected.value = item.id
            }
            1 -> {
                onOpenSettings as MutableState<Boolean>
                onOpenSettings.value = true
                onItemSelected as MutableState<String>
                onItemSelected.value = item.id
            }
            else -> if (item.id == "settings") {
                onOpenSettings as ClickAction
                onOpenSettings.invoke()
            } else {
                onItemSelected as ValueCallback<String>
                onItemSelected.invoke(item.id)
            }
        }
    }
}
