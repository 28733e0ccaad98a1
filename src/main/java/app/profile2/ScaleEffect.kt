/*
 * Applies one captured scale to a scope object that kind selects, and always returns Unit. Kinds
 * 0, 1 and else do the same thing, as do kinds 2, 5 and 6.
 */
package app.profile2

import m3.f_2
import app.coil.fetch.g0_2
import w1.o0_2

class ScaleEffect(private val scale: Float, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> (scope as o0_2).apply { j(scale); k(scale) }
            1 -> (scope as o0_2).apply { j(scale); k(scale) }
            2 -> (scope as o0_2).d(scale)
            3 -> (scope as g0_2).apply { a = 365; a(f_2(scale + 12), 175) }
            // 0.97 + scale * 0.03 maps scale 0 to 0.97 and scale 1 to 1.0.
            4 -> (scope as o0_2).apply { d(scale); j(0.97f + scale * 0.03f); k(0.97f + scale * 0.03f); x(w1.c0_2.i(0f, 0f)) }
            5 -> (scope as o0_2).d(scale)
            6 -> (scope as o0_2).d(scale)
            else -> (scope as o0_2).apply { j(scale); k(scale) }
        }
        return Unit
    }
}
