/*
 * Packs many small single-argument functions into one class, with caseIndex choosing which runs on
 * each call. Each case casts its argument to the type it needs and throws ClassCastException on
 * anything else. Cases 14 to 17, case 28 and any unknown index ignore the argument and return
 * Unit.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import android.content.ContextWrapper

/** Single-argument transforms; [caseIndex] selects which one runs. */
class ValueTransformer(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 and 2 both trim, and 1 and 3 both test for non-empty text, so trimming "  "
            // and then testing it gives false.
            0 -> (p1 as String).trim()
            1 -> (p1 as String).isNotEmpty()
            2 -> (p1 as String).trim()
            3 -> (p1 as String).isNotEmpty()
            // Negative bytes print unsigned, so 10 gives "0a" and -1 gives "ff".
            4 -> "%02x".format(p1 as Byte)
            // Reads the first two elements as ints; a list shorter than two throws.
            5 -> (p1 as List<*>).let { block ->
                d0.x((block[0] as Number).toInt(), (block[1] as Number).toInt())
            }
            6 -> {
                d0.z_2.a
                emptyList<Any?>()
            }
            7 -> {
                d0.z_2.a
                -1
            }
            // Unwraps one layer only: a ContextWrapper yields its base context, and any other
            // Context yields null.
            8 -> (p1 as Context).let { ctx ->
                if (ctx is ContextWrapper) ctx.baseContext else null
            }
            9 -> (p1 as Context).let { ctx ->
                if (ctx is ContextWrapper) ctx.baseContext else null
            }
            10 -> d5.n_2()
            11 -> (p1 as d5.u_2).h
            // Only a d5.w_2 destination yields a value; any other d5.u_2 gives null.
            12 -> (p1 as d5.u_2).let { dest ->
                if (dest is d5.w_2) {
                    val nodes = dest.k
                    nodes.n(nodes.b)
                } else {
                    null
                }
            }
            13 -> {
                (p1 as d5.e0_2).b = true
                Unit
            }
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> d0.e_2(s5.a_2.f(d0.t_2.b))
            19 -> d0.e_2(s5.a_2.f(d0.t_2.b))
            20 -> d0.e_2(s5.a_2.f(1))
            21 -> d0.e_2(s5.a_2.f(d0.t_2.b))
            22 -> d0.e_2(s5.a_2.f(d0.t_2.b))
            23 -> d0.e_2(s5.a_2.f(d0.t_2.b))
            24 -> d0.e_2(s5.a_2.f(d0.t_2.b))
            25 -> d0.e_2(s5.a_2.f(1))
            26 -> d0.e_2(s5.a_2.f(1))
            27 -> d0.e_2(s5.a_2.f(d0.t_2.b))
            28 -> Unit
            else -> Unit
        }
    }
}
