/*
 * Mirrors the repository's language list into a read-only state flow for the UI, collecting it for
 * as long as the view model's scope is alive. It also holds the remote string overrides (the app
 * texts of the app language the screens are shown in), which ProvideAppTheme hands down the tree.
 */
package app.account

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class AuthViewModel(
    private val context: Context?,
    private val repository: AppRepository
) : ViewModel() {
    private val _languages = MutableStateFlow<List<AppLanguageUi>>(emptyList())
    val languages: StateFlow<List<AppLanguageUi>> = _languages.asStateFlow()

    // Remote string overrides, keyed by resource entry name; empty until the text bundle arrives.
    private val _stringOverrides = MutableStateFlow<Map<String, String>>(emptyMap())
    val stringOverrides: StateFlow<Map<String, String>> = _stringOverrides.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list; until the first one arrives, observers see
            // the empty initial list.
            repository.languages.collect { languages -> _languages.value = languages }
        }
        viewModelScope.launch {
            // The language the screens are shown in: the app language stored in app_locale (as MainActivity applies
            // it to its own context; this context is the application's), else the device locale.
            val locale = context?.getSharedPreferences("app_locale", Context.MODE_PRIVATE)?.getString("locale_tag", null)
                ?.takeIf { it.isNotEmpty() }?.let(Locale::forLanguageTag)
                ?: context?.resources?.configuration?.locales?.takeIf { !it.isEmpty }?.get(0)
                ?: Locale.getDefault()
            _stringOverrides.value = repository.getTextBundle(locale.language)
        }
    }
}
