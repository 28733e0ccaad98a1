/*
 * Passes a FocusRequester to one member of a FocusProperties receiver, with kind choosing the
 * member and the return value always Unit. Kinds 0, 4, 6, 9, 10 and any unknown kind share one
 * member, as do kinds 5 and 8.
 */
package app.detail

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusPropertiesLambda(
    private val target: FocusRequester?,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        val scope = arg as FocusProperties
        when (kind) {
            0 -> scope.g(target)
            // Unlike kind 0, a null target is skipped here and the receiver is left as it was.
            1 -> if (target != null) scope.g(target)
            2 -> scope.e(target)
            3 -> scope.f(target)
            4 -> scope.g(target)
            5 -> scope.a(target)
            6 -> scope.g(target)
            7 -> scope.h(target)
            8 -> scope.a(target)
            9 -> scope.g(target)
            10 -> scope.g(target)
            else -> scope.g(target)
        }
        return Unit
    }
}
