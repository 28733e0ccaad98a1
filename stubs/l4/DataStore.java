// Stands in for androidx.datastore.core.DataStore (of Preferences) under a second shortened name
// (compiled Java code casts the store the program's delegate yields to it): the library's own
// interface; l4.f_2, the store that delegate makes, is one.
package l4;

import androidx.datastore.preferences.core.Preferences;

public interface DataStore extends androidx.datastore.core.DataStore<Preferences> {
}
