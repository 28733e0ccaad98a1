/*
 * Stands in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory (shortened name used
 * by the code): a factory that hands every request to the library's factory made over the
 * activity component's view-model keys, the platform factory and the view-model component
 * builder.
 */
package fd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Suppress("UNCHECKED_CAST")
class f_2(keys: Map<*, *>, delegate: ViewModelProvider.Factory, builder: ViewModelComponentBuilder) :
    ViewModelProvider.Factory {
    private val factory = HiltViewModelFactory(keys as Map<Class<*>, Boolean>, delegate, builder)

    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(modelClass)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        factory.create(modelClass, extras)
}
