/*
 * Stands in for androidx.lifecycle.viewmodel.CreationExtras (the name app.ui.iptv.ComposeUtils
 * gives it): the library's type itself.
 */
package app.extras

typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
