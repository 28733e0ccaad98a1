/*
 * The browse screen's view model as its visible-rows collector (CoroutineTask2 kind 14) reaches it:
 * the rows each section shows on screen, by section key.
 */
package app.browse

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class BrowseViewModel : ViewModel() {
    val visibleRows = MutableStateFlow<Map<String, List<Any?>>>(emptyMap())
}
