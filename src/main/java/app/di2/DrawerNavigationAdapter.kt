/*
 * Captures the drawer's navigation state in a function object, so a drawer item click calls
 * MainActivity.updateSelection with the stored flag, controller, route and states plus the
 * clicked item.
 */
package app.di2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.alsario.tvv3.MainActivity

/** Drawer item handler that forwards to [MainActivity.updateSelection]. */
class DrawerNavigationAdapter(
	private val enabled: Boolean,
	private val navController: NavHostController,
	private val route: String,
	private val drawerOpenState: State<Boolean>,
	private val selectedItem: MutableState<DrawerItem?>,
	private val selectedItemState: MutableState<DrawerItem?>,
) : (DrawerItem) -> Unit {
	/** The compiled sidebar passes the variant last (0 full sidebar, 1 compact); both navigate alike. */
	constructor(
		enabled: Boolean, navController: NavHostController, route: String, drawerOpenState: State<Boolean>,
		selectedItem: MutableState<DrawerItem?>, selectedItemState: MutableState<DrawerItem?>, variant: Int,
	) : this(enabled, navController, route, drawerOpenState, selectedItem, selectedItemState)

	override fun invoke(item: DrawerItem) {
		// Every argument except item is fixed when the adapter is built.
		MainActivity.updateSelection(
			enabled,
			navController,
			route,
			drawerOpenState,
			selectedItem,
			selectedItemState,
			item,
		)
	}
}
