/*
 * Stands in for dagger.hilt.android.internal.managers.ActivityComponentManager (shortened name
 * used by the code): a subtype of the library's manager, whose generatedComponent() (b) builds the
 * activity component through the retained component's builder. h is the activity, i the owner and
 * context of the retained view model, j the saved-state handle holder the activity records.
 */
package gd

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.managers.ActivityComponentManager

class b_2(activity: ComponentActivity) : ActivityComponentManager(activity), id.b_2 {
    @JvmField val h: ComponentActivity = activity
    @JvmField val i: Retained = Retained(activity, activity)
    @JvmField var j: d_2.Holder? = null

    override fun generatedComponent(): Any = super<ActivityComponentManager>.generatedComponent()

    override fun b(): Any = generatedComponent()

    class Retained(@JvmField val f: ViewModelStoreOwner, @JvmField val g: Context)
}
