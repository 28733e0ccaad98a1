/*
 * Stands in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (the controller
 * LocalSoftwareKeyboardController gives) under its shortened name: holds the library's
 * controller; a() is hide, b() show.
 */
package q2

import androidx.compose.ui.platform.SoftwareKeyboardController

class m1_2(@JvmField val controller: SoftwareKeyboardController) : j2_2, SoftwareKeyboardController by controller {
    fun a() = controller.hide()
    fun b() = controller.show()
}
