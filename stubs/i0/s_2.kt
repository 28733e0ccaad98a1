/*
 * Stands in for foundation's legacy text-field session helpers (internal to the library) under
 * their shortened name: p(state) ends the state's input session. Plain. m(keyCode, event) is its
 * isKeyCode: the platform event's key code is keyCode.
 */
package i0

object s_2 {
    @JvmStatic fun p(state: v0) {}
    @JvmStatic fun m(keyCode: Int, event: android.view.KeyEvent): Boolean = event.keyCode == keyCode
}
