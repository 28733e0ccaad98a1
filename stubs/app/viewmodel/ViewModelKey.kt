/*
 * Stands in for androidx.lifecycle.ViewModelProvider.Factory as hilt-navigation-compose's
 * createHiltViewModelFactory hands it over, under the name the compiled callers declare it by
 * (app.viewmodel): every Factory member is the library's factory's own.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelProvider

class ViewModelKey(@JvmField val factory: ViewModelProvider.Factory) : ViewModelProvider.Factory by factory
