/*
 * Stands in for foundation's LocalBringIntoViewSpec holder under its shortened name: a is the
 * composition local, and a.a(spec) is `LocalBringIntoViewSpec provides spec`.
 */
package w

import androidx.compose.foundation.gestures.LocalBringIntoViewSpec

object e_2 {
    @JvmField val a = Local()

    class Local {
        fun a(spec: c_2): app.slots.ProvidedValue = app.slots.ProvidedValue(LocalBringIntoViewSpec provides spec)
    }
}
