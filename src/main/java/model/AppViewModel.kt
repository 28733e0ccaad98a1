/*
 * The view model that LocalDefaults' kind 10 factory creates; it holds no state of its own.
 */
package model

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
