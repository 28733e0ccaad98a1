/*
 * Stands in for lifecycle-viewmodel-compose's internal ViewModelStoreOwner.get (shortened class
 * w2.DatabaseOpener): resolves the view model through the library's ViewModelProvider.
 */
package w2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object DatabaseOpener {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(
        owner: ViewModelStoreOwner,
        modelClass: KClass<*>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): ViewModel {
        val vmClass = modelClass as KClass<ViewModel>
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else {
            ViewModelProvider.create(owner, extras = extras)
        }
        return if (key != null) provider[key, vmClass] else provider[vmClass]
    }
}
