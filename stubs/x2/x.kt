// Stands in for androidx.compose.ui.semantics.SemanticsPropertyKey under its shortened name (compiled
// Java code makes one by name): key is the library's own key.
package x2

import androidx.compose.ui.semantics.SemanticsPropertyKey

class x(name: String) {
    @JvmField val key = SemanticsPropertyKey<Any?>(name)
}
