/*
 * Configures a builder according to the integer kind chosen at construction. Every call assigns
 * k0_2.j to builder.a.c. Most kinds also set builder.a.a to true and pass a value to builder.a.
 * The instance holds no state beyond kind, so one object can configure any number of builders, and
 * the outcome depends only on kind.
 */
package app.download

import d5.i_2
import d5.k0_2

/**
 * kind is read on every call and never changes. Any value outside 0 to 28, negatives included,
 * takes the else branch, so an unexpected kind still yields a fully configured builder rather than
 * an error.
 */
class NavArgumentConfigurator(@JvmField val kind: Int) : (i_2) -> Unit {
    override fun invoke(builder: i_2) {
        when (kind) {
            // Kinds 0, 1, 6, 9 through 23, 27 and 28 run the same three steps as the else branch
            // and pass null to builder.a. For example, kind 15 and kind 99 leave the builder in
            // identical states.
            0 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            1 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            // Kinds 2 to 5 and 24 to 26 differ from the null group only in passing the string
            // "false" to builder.a. So kind 3 and kind 1 set the same c and a values but hand over
            // different arguments.
            2 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a("false")
            }
            3 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a("false")
            }
            4 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a("false")
            }
            5 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a("false")
            }
            6 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            // Kinds 7 and 8 assign c only. builder.a.a is left as it was and builder.a is not
            // called, so nothing is passed for these kinds.
            7 -> {
                val type = k0_2.j
                builder.a.c = type
            }
            8 -> {
                val type = k0_2.j
                builder.a.c = type
            }
            9 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            10 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            11 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            12 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            13 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            14 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            15 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            16 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            17 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            18 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            19 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            20 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            21 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            22 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            23 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            24 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a("false")
            }
            25 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a("false")
            }
            26 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a("false")
            }
            27 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            28 -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            else -> {
                builder.a.c = k0_2.j
                builder.a.a = true
                builder.a(null)
            }
        }
    }
}
