/*
 * Applies one of several fixed configurations, chosen by kind, to the single argument it receives.
 * Kinds 0 to 4 set a flag on an o0_2, and kinds 9 and up configure an i_2. Kinds 5 to 8 inspect a
 * q_2 whose b() and c() yield d5.j entries, and pick between a fixed result and one built through
 * r.k0_2. The instance holds only kind, so one instance can serve any number of calls.
 */
package app.download

import d5.i_2
import d5.o0_2
import r.p0_2
import r.q0_2
import r.q_2

/** Lambdas `(Any?) -> Any?` da navegação: popUpTo, argumentos de rota e transições do NavHost. */
class NavigationConfigurator(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * The cast at the top of each branch fixes the accepted argument type, so passing the type
     * meant for another kind throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kinds 0 to 4 are identical: each sets a on the o0_2 to true and does nothing else.
            0 -> {
                val builder = arg as o0_2
                builder.a = (true)
            }
            1 -> {
                val builder = arg as o0_2
                builder.a = (true)
            }
            2 -> {
                val builder = arg as o0_2
                builder.a = (true)
            }
            3 -> {
                val builder = arg as o0_2
                builder.a = (true)
            }
            4 -> {
                val builder = arg as o0_2
                builder.a = (true)
            }
            5 -> {
                val scope = arg as q_2
                // The route is read from g.g.e of the d5.j returned by scope.b(). A null route
                // becomes the empty string, so the prefix checks below simply fail.
                val destination = (scope.b() as d5.j).g
                val fromRoute = (destination.g.e as String?) ?: ""
                // scope.c() supplies the other route. Kinds 5 and 6 also read autoPlayNav from
                // this d5.j, while kinds 7 and 8 read it from scope.b().
                val destination2 = (scope.c() as d5.j).g
                val toRoute = destination2.g.e as String?
                val toStr = toRoute ?: ""
                // toBooleanStrictOrNull accepts only the exact strings "true" and "false". So
                // TRUE, 1, a missing key or a null args1 all leave flag false.
                val args1 = (scope.c() as d5.j).m.a()
                // Sem animação quando o stream abre o player automaticamente
                val flag =
                    args1?.getString("autoPlayNav")?.toBooleanStrictOrNull() == true
                // All three conditions must hold, and the prefixes are case sensitive. Example:
                // stream/abc to player/xyz with autoPlayNav "true" gives p0_2.b. Going to
                // Player/xyz instead, or leaving autoPlayNav absent, gives the r.k0_2.a result.
                return if (
                    fromRoute.startsWith(prefix = "stream/", ignoreCase = false) &&
                        toStr.startsWith(prefix = "player/", ignoreCase = false) && flag
                ) p0_2.b
                else r.k0_2.a(s.d_2.o(350, 6, null), 2)
            }
            6 -> {
                val scope = arg as q_2
                val destination = (scope.b() as d5.j).g
                val fromRoute = (destination.g.e as String?) ?: ""
                val destination2 = (scope.c() as d5.j).g
                val toRoute = destination2.g.e as String?
                val toStr = toRoute ?: ""
                val args1 = (scope.c() as d5.j).m.a()
                val flag =
                    args1?.getString("autoPlayNav")?.toBooleanStrictOrNull() == true
                // Runs the same test as kind 5, but a match yields q0_2.b and the fallback uses
                // r.k0_2.b instead of r.k0_2.a.
                return if (
                    fromRoute.startsWith(prefix = "stream/", ignoreCase = false) &&
                        toStr.startsWith(prefix = "player/", ignoreCase = false) && flag
                ) q0_2.b
                else r.k0_2.b(s.d_2.o(350, 6, null), 2)
            }
            7 -> {
                val scope = arg as q_2
                val destination = (scope.b() as d5.j).g
                val fromRoute = (destination.g.e as String?) ?: ""
                val destination2 = (scope.c() as d5.j).g
                val toRoute = destination2.g.e as String?
                val toStr = toRoute ?: ""
                // Unlike kinds 5 and 6, the flag comes from the d5.j of scope.b(), the one whose
                // route must start with player/.
                val args1 = (scope.b() as d5.j).m.a()
                // Sem animação ao voltar do player aberto automaticamente para o stream
                val flag =
                    args1?.getString("autoPlayNav")?.toBooleanStrictOrNull() == true
                // The prefixes are reversed from kind 5: player/ on the scope.b() side and stream/
                // on the scope.c() side.
                return if (
                    fromRoute.startsWith(prefix = "player/", ignoreCase = false) &&
                        toStr.startsWith(prefix = "stream/", ignoreCase = false) && flag
                ) p0_2.b
                else r.k0_2.a(s.d_2.o(350, 6, null), 2)
            }
            8 -> {
                val scope = arg as q_2
                val destination = (scope.b() as d5.j).g
                val fromRoute = (destination.g.e as String?) ?: ""
                val destination2 = (scope.c() as d5.j).g
                val toRoute = destination2.g.e as String?
                val toStr = toRoute ?: ""
                val args1 = (scope.b() as d5.j).m.a()
                val flag =
                    args1?.getString("autoPlayNav")?.toBooleanStrictOrNull() == true
                // Kind 8 pairs with kind 7 as kind 6 pairs with kind 5: q0_2.b on a match,
                // r.k0_2.b otherwise.
                return if (
                    fromRoute.startsWith(prefix = "player/", ignoreCase = false) &&
                        toStr.startsWith(prefix = "stream/", ignoreCase = false) && flag
                ) q0_2.b
                else r.k0_2.b(s.d_2.o(350, 6, null), 2)
            }
            // From kind 9 on, each branch sets c on builder.a to a d5.k0_2 constant. Kinds 9, 10,
            // 12, 14 and 18 to 20 stop there, using d5.k0_2.j.
            9 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
            }
            10 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
            }
            11 -> {
                val builder = arg as i_2
                // Kind 11 is the only one that uses d5.k0_2.h and the only one that passes the
                // Boolean false to builder.a.
                builder.a.c = d5.k0_2.h
                builder.a(false)
            }
            12 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
            }
            13 -> {
                val builder = arg as i_2
                // Kind 13 uses d5.k0_2.b and, like kind 9, sets nothing else.
                builder.a.c = d5.k0_2.b
            }
            14 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
            }
            15 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                // Kind 15 passes the String "tv" without setting builder.a.a.
                builder.a("tv")
            }
            16 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                // Kind 16 passes the String "false", not a Boolean, after setting builder.a.a to
                // true. Compare kind 11, which passes the Boolean.
                builder.a.a = true
                builder.a("false")
            }
            17 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                // Kinds 17 and 21 to 28 share one shape: d5.k0_2.j, builder.a.a set to true, then
                // builder.a called with null.
                builder.a(null)
            }
            18 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
            }
            19 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
            }
            20 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
            }
            21 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            22 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            23 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            24 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            25 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            26 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            27 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            28 -> {
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
            else -> {
                // Any kind not listed, negatives and values above 28 included, gets the same setup
                // as kinds 21 to 28.
                val builder = arg as i_2
                builder.a.c = d5.k0_2.j
                builder.a.a = true
                builder.a(null)
            }
        }
        // The setter kinds return Unit. Only kinds 5 to 8 leave the method early with a value.
        return Unit
    }
}
