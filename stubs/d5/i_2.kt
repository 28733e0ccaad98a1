/*
 * Stands in for androidx.navigation.NavArgumentBuilder (shortened name used by the code): wraps the
 * library's builder handed to navArgument. a.c is its type, a.a whether it is nullable, and a(value)
 * sets its default value; every write goes to the library's builder.
 */
package d5

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class i_2(private val builder: NavArgumentBuilder) {
    @JvmField val a: Argument = Argument(builder)

    fun a(defaultValue: Any?) {
        builder.defaultValue = defaultValue
    }

    class Argument(private val builder: NavArgumentBuilder) {
        var c: NavType<*>
            get() = builder.type
            set(value) {
                builder.type = value
            }

        var a: Boolean
            get() = builder.nullable
            set(value) {
                builder.nullable = value
            }
    }
}
