/*
 * Stands in for androidx.compose.foundation.text.KeyboardActionScope under its shortened name: an
 * interface over the library's scope; of() hands the library's scope over as one (every member is
 * the library scope's own).
 */
package i0

import androidx.compose.foundation.text.KeyboardActionScope

interface s0_2 : KeyboardActionScope {
    companion object {
        @JvmStatic fun of(scope: KeyboardActionScope): s0_2 =
            scope as? s0_2 ?: object : s0_2, KeyboardActionScope by scope {}
    }
}
