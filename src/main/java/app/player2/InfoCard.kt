/*
 * Emits one full-width row for a subtitle language item: the label as weighted text, followed by a
 * spacer and a count badge when the count is positive. value goes to the text call and
 * isHighlighted to the badge. When the composer.U test fails, the row is skipped and X() is called
 * instead.
 */
package app.player2

class InfoCard(
    val item: SubtitleLanguageRailItem,
    val value: Long,
    val isHighlighted: Boolean,
) : (a0.c0_2, b1.u_2, Int) -> Unit {
    override fun invoke(scope: a0.c0_2, composer: b1.u_2, flags: Int) {
        // (flags and 0x11) != 16 is false only when bit 0x10 is set and bit 0x01 is clear: flags
        // 16 gives false, while 17 or 0 gives true.
        if (composer.U(flags and 1, (flags and 0x11) != 16)) {
            val emptyModifier = p1.o_2.a
            val rowModifier = a0.c_2.y(a0.b2_2.e(emptyModifier, 1.0f), 10, 8)
            val rowPolicy = a0.v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
            val compositeKey = composer.T.hashCode()
            val locals = composer.l()
            val materialized = p1.a_2.c(composer, rowModifier)
            val constructor = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, rowPolicy, p2.g_2.f)
            b1.v_2.H(composer, locals, p2.g_2.e)
            b1.v_2.y(composer, compositeKey, p2.g_2.g)
            b1.v_2.D(composer, p2.g_2.h)
            b1.v_2.H(composer, materialized, p2.g_2.d)
            val label = item.label
            val count = item.count
            val textStyle = (composer.j(p5.c3_2.a) as p5.b3_2).j
            // The check is on the constant 1.0, so the error branch never runs and the label gets
            // weight 1.0 with fill false.
            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            p5.a3_2.b(
                label, a0.e1_2(1.0f, false), value, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                textStyle, composer, 0, 3120, 55288
            )
            // Count badge only when there is something to count
            if (count > 0) {
                composer.d0(315552009)
                a0.c_2.g(composer, a0.b2_2.q(emptyModifier, 6))
                Badges.countBadge(count, 0, composer, isHighlighted)
                composer.p(false)
            } else {
                composer.d0(315721145)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.X()
        }
    }
}
