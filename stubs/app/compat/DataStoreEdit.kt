// Stands in for androidx.datastore.preferences.core.PreferencesKt.edit ; hands on to it, handing
// the library's MutablePreferences to the transform as a p4.b_2.
package app.compat

import androidx.datastore.preferences.core.edit

suspend fun l4.f_2<*>.q(transform: suspend (p4.b_2) -> Unit): p4.b_2 =
    p4.b_2(store.edit { transform(p4.b_2(it)) })
