/*
 * Stands in for androidx.navigation.PopUpToBuilder (shortened name used by the code): wraps the
 * library's builder; a is inclusive.
 */
package d5

import androidx.navigation.PopUpToBuilder

class o0_2(private val builder: PopUpToBuilder) {
    var a: Boolean
        get() = builder.inclusive
        set(value) {
            builder.inclusive = value
        }
}
