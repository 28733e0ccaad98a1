/*
 * Stands in for the default content layout parameters of androidx.activity.compose's setContent
 * (shortened name used by the code): a is ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT), as
 * the library passes them to setContentView.
 */
package d

import android.view.ViewGroup

object f_2 {
    @JvmField val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
