// Stands in for androidx.activity.OnBackPressedDispatcherOwner (shortened name used by the code):
// the library's own interface.
package c

typealias b0_2 = androidx.activity.OnBackPressedDispatcherOwner
