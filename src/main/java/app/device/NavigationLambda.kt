/*
 * Acts as a one-argument callback whose behaviour is fixed by arityCode at construction, and each
 * invoke casts p1 to the type its code expects, so a mismatched argument throws
 * ClassCastException. Codes 0 to 2 format a byte as hex, 3 filters stream rows, 4 and 5 return a
 * constant or the input, and 8 and 9 derive integer keys from a stream. Codes 10 to 27 configure
 * navigation arguments, while 6, 28 and every other code set pop-up-to behaviour on navigation
 * options.
 */
package app.device

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import callbacks.ValueCallback
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.presentation.navigation.NavigationLambdaDispatcher
import com.selvemex.tv.presentation.screens.detail.StreamRowContent
import lambdas.CastListLambda

class NavigationLambda(val arityCode: Int) : ValueCallback<Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.arityCode) {
            0 -> {
                val byte = p1 as Byte
                // Gives two lowercase hex digits and treats a negative byte as unsigned, so 10
                // gives "0a" and -1 gives "ff".
                String.format("%02x", byte)
            }
            1 -> {
                val byte = p1 as Byte
                String.format("%02x", byte)
            }
            2 -> {
                val byte = p1 as Byte
                String.format("%02x", byte)
            }

            3 -> {
                val value = p1 as CastListLambda
                // Keeps the value only if it is a StreamRowContent, otherwise returns null; a null
                // p1 already fails at the cast above.
                if (value is StreamRowContent) value else null
            }

            4 -> {
                // Ignores p1 and always returns the Long 500.
                500L
            }

            5 -> {
                p1
            }

            6 -> {
                val value = p1 as NavOptionsBuilder
                // Pops back to destination id 0, passing a NavigationLambda with code 7 as the
                // builder block so that the pop is inclusive.
                value.popUpTo(0, NavigationLambda(7) as PopUpToBuilder.() -> Unit)
            }

            7 -> {
                val pto = p1 as PopUpToBuilder
                pto.inclusive = true
            }

            8 -> {
                val stream = p1 as ContentStream
                // A missing channel number becomes Int.MAX_VALUE, which compares above every real
                // channel number.
                stream.channelNumber ?: Int.MAX_VALUE
            }

            9 -> {
                val stream = p1 as ContentStream
                // Non-numeric ids also map to Int.MAX_VALUE, so "42" gives 42 and "abc" gives
                // Int.MAX_VALUE.
                stream.id.toIntOrNull() ?: Int.MAX_VALUE
            }

            10 -> {
                val navArg = p1 as NavArgumentBuilder
                // Codes 10 to 27 only set the type, default and nullability of one navigation
                // argument and return Unit; here an absent int argument reads as -1.
                navArg.type = NavType.IntType
                navArg.defaultValue = -1
            }

            11 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
                navArg.defaultValue = ""
            }

            12 -> {
                val navArg = p1 as NavArgumentBuilder
                // With no default and not nullable, this string argument is required and must be
                // supplied by the route.
                navArg.type = NavType.StringType
            }

            13 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            14 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
                navArg.defaultValue = "content"
            }

            15 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
                navArg.defaultValue = ""
                // Nullable with an empty-string default, so the argument may be left out or passed
                // as null.
                navArg.nullable = true
            }

            16 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.BoolType
                navArg.defaultValue = false
            }

            17 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            18 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            19 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            20 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.BoolType
                navArg.defaultValue = false
            }

            21 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            22 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            23 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            24 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
            }

            25 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.StringType
                navArg.defaultValue = ""
            }

            26 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.FloatType
                navArg.defaultValue = 0f
            }

            27 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = NavType.IntType
                navArg.defaultValue = -1
            }

            28 -> {
                val options = p1 as NavOptionsBuilder
                // Pops back to the "splash" route, taking its pop-up-to options from
                // NavigationLambdaDispatcher code 2.
                options.popUpTo("splash", NavigationLambdaDispatcher(2) as PopUpToBuilder.() -> Unit)
            }

            else -> {
                val options = p1 as NavOptionsBuilder
                // Any code other than 0 to 28, negatives included, lands here and uses
                // NavigationLambdaDispatcher code 1 instead.
                options.popUpTo("splash", NavigationLambdaDispatcher(1) as PopUpToBuilder.() -> Unit)
            }
        }
    }
}
