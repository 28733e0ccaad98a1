// Stands in for androidx.activity.OnBackPressedCallback (shortened name used by the code for the
// second back-handler callback form): registered and removed like d.a_2 (remove() is the library's own).
package d

abstract class c_2(enabled: Boolean) : androidx.activity.OnBackPressedCallback(enabled)
