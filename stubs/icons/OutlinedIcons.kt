/*
 * Stands in for library statics the shrinker gathered under one class the compiled callers use
 * (package icons): getClose is androidx.compose.material.icons' Icons.Outlined.Close (in the
 * vector.ImageVector stand-in), rememberViewModelKey hilt-navigation-compose's
 * createHiltViewModelFactory(owner) (through se.HiltFactories), in app.viewmodel.ViewModelKey.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.ViewModelKey
import vector.ImageVector

object OutlinedIcons {
    @JvmStatic fun getClose(): ImageVector = ImageVector(Icons.Outlined.Close)

    @JvmStatic fun rememberViewModelKey(owner: ViewModelStoreOwner, composer: Composer): ViewModelKey =
        ViewModelKey(se.HiltFactories.create(owner, composer))
}
