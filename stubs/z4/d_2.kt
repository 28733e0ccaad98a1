/*
 * Stands in for androidx.lifecycle.viewmodel.CreationExtras (shortened name used by the code):
 * the library's type itself, since the activity casts the extras the library made.
 */
package z4

typealias d_2 = androidx.lifecycle.viewmodel.CreationExtras
