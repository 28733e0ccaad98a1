/*
 * Kind 0 reads p3 and p4 as composer and change flags and emits a PlaceholderItem when U returns
 * true, or calls X() otherwise. Kind 1 forwards all four arguments to t0.q_2. Any other kind does
 * nothing.
 */
package app.catalog3

import android.content.Context
import kotlin.jvm.functions.Function4

// The kind selects which of the callback bodies runs.
class MultiLambda(
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as b1.u_2
                val changed = p4 as Int
                if (composer.U(changed and 1, (changed and 0x81) != 128)) {
                    PlaceholderItem(null, placeholderAppearance(1, composer, false), composer, 0)
                } else {
                    composer.X()
                }
            }
            // Only this branch returns something other than Unit.
            1 -> return t0.q_2(p1 as zd.h_2, p2 as Context, p3 as t0.s_2, p4 as h3.b_2)
            else -> {}
        }
        return Unit
    }
}
