/*
 * Stands in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager's
 * ActivityRetainedComponentViewModel (shortened name used by the code): the view model kept across
 * configuration changes that holds the activity's saved-state handle holder (c).
 */
package gd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class d_2(@JvmField val c: Holder) : ViewModel() {
    override fun onCleared() {
        c.holder.clear()
    }

    /**
     * Stands in for SavedStateHandleHolder: h are the creation extras (written through to the
     * library's holder), g whether the activity is a ComponentActivity (made with extras).
     */
    class Holder(extras: CreationExtras?) {
        val holder = SavedStateHandleHolder(extras)
        @JvmField val g: Boolean = extras != null
        var h: CreationExtras? = extras
            set(value) {
                field = value
                if (value != null) holder.setExtras(value) else holder.clear()
            }
    }
}
