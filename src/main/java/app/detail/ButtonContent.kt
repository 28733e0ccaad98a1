/*
 * Draws button content chosen by kind. Kind 0 places the icon and then the label side by side in a
 * row, and any other kind shows the icon alone. Both arms cast composerArg to b1.u_2 and
 * changedArg to Int, and fall back to X when the U check fails.
 */
package app.detail

class ButtonContent(
    @JvmField val icon: u5.m_2,
    @JvmField val label: String,
    @JvmField val kind: Int,
) : ke.o_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only 0 selects the row layout; every other kind value, negative ones included, takes the
        // icon-only arm.
        when (kind) {
            0 -> {
                // Button content: icon followed by a label
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear:
                // changed = 16 gives false, while 0 or 17 give true.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val centerVertically = p1.c_2.p
                    val rowPolicy = a0.v1_2.a(a0.i_2.g(8f), centerVertically, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val modifierCompanion = p1.o_2.a
                    val rowMaterialized = p1.a_2.c(composer, modifierCompanion)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                    b1.v_2.H(composer, rowLocals, p2.g_2.e)
                    b1.v_2.y(composer, rowKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, rowMaterialized, p2.g_2.d)
                    // The row icon gets 18f through a0.b2_2.n and null as its description, since
                    // the label beside it is shown as text.
                    val iconModifier = a0.b2_2.n(modifierCompanion, 18f)
                    p5.q0_2.a(icon, null, iconModifier, 0L, composer, 440, 8)
                    // The label style is the m field of the value composer.j returns for
                    // p5.c3_2.a, cast to p5.b3_2. A value of another type there would make the
                    // cast throw.
                    val labelStyle = (composer.j(p5.c3_2.a) as p5.b3_2).m
                    p5.a3_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                        0, 0, 65534)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
            else -> {
                // Icon button content: icon only, label as content description
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val iconModifier = a0.b2_2.n(p1.o_2.a, 22f)
                    // The icon gets 22f here versus 18f in the row arm, and the label takes the
                    // argument position that the row arm fills with null.
                    p5.q0_2.a(icon, label, iconModifier, 0L, composer, 392, 8)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
        }
    }
}
