// Stands in for androidx.datastore.preferences.preferencesDataStoreFile ; hands on to it.
package app.stream

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

fun Context.b0(name: String): File = preferencesDataStoreFile(name)
