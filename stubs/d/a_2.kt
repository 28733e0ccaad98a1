// Stands in for androidx.activity.OnBackPressedCallback (shortened name used by the code): the back
// callback a back-handler effect registers and removes (remove() is the library's own).
package d

abstract class a_2(enabled: Boolean) : androidx.activity.OnBackPressedCallback(enabled)
