/*
 * Captures the drawer's navigation state in a function object, so a drawer item click calls
 * MainActivity.requestDrawerNavigation with the stored flag, controller, route and states plus the
 * clicked item.
 */
package app.di2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.alsario.tvv3.MainActivity

/** Drawer item handler that forwards to [MainActivity.requestDrawerNavigation]. */
class DrawerNavigationAdapter(
	private val enabled: Boolean,
	private val navController: NavHostController,
	private val route: String,
	private val drawerOpenState: State<Any?>,
	private val selectedItem: MutableState<Any?>,
	private val selectedItemState: MutableState<Any?>,
) : (DrawerItem) -> Unit {
	override fun invoke(item: DrawerItem) {
		// Every argument except item is fixed when the adapter is built.
		MainActivity.requestDrawerNavigation(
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
