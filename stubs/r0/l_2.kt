/*
 * Stands in for foundation's InputMethodManagerImpl under its shortened name: the view's input
 * method manager. Plain: internal to the library.
 */
package r0

import android.view.View

class l_2(@JvmField val view: View)
