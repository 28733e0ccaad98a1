/*
 * Mirrors the repository's language list into a read-only state flow for the UI, collecting it for
 * as long as the view model's scope is alive.
 */
package app.account

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthViewModel(
    private val context: Context?,
    private val repository: AppRepository
) : ViewModel() {
    private val _languages = MutableStateFlow<List<AppLanguageUi>>(emptyList())
    val languages: StateFlow<List<AppLanguageUi>> = _languages.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list; until the first one arrives, observers see
            // the empty initial list.
            repository.languages.collect { languages -> _languages.value = languages }
        }
    }
}
