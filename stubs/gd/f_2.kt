/*
 * Stands in for the view-model provider of dagger.hilt.android.internal.managers.
 * ActivityRetainedComponentManager (shortened name used by the code): a(owner, context) is the
 * library's ViewModelProvider over the activity, whose factory makes the retained view model with
 * a saved-state handle holder over the request's creation extras; its a(kclass) is get.
 */
package gd

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class f_2 private constructor(private val provider: ViewModelProvider) {
    fun a(modelClass: KClass<out ViewModel>): ViewModel = provider[modelClass.java]

    private object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            d_2(d_2.Holder(extras)) as T
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun a(owner: ViewModelStoreOwner, context: Context): f_2 = f_2(ViewModelProvider(owner, Factory))
    }
}
