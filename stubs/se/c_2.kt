/*
 * Stands in for androidx.compose.material.icons (Icons.Filled getters) under one shortened class:
 * Add (p), KeyboardArrowUp (w), Replay (y), Schedule (B), Close (r). Each returns the library's
 * ImageVector. The same shortened class also carries hilt-navigation-compose's
 * createHiltViewModelFactory (k), called in compiled form with the composer by the route screens.
 */
package se

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object c_2 {
    @JvmStatic fun p(): ImageVector = Icons.Filled.Add
    @JvmStatic fun w(): ImageVector = Icons.Filled.KeyboardArrowUp
    @JvmStatic fun y(): ImageVector = Icons.Filled.Replay
    @JvmStatic fun B(): ImageVector = Icons.Filled.Schedule
    @JvmStatic fun r(): ImageVector = Icons.Filled.Close

    /** createHiltViewModelFactory(owner): the Hilt view-model factory of a back stack entry. */
    @JvmStatic fun k(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        HiltFactories.create(owner, composer)
}
