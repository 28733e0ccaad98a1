/*
 * Draws one text label whose colour follows a Boolean state: accent when it holds true,
 * textPrimary otherwise, using style field m of the value read through composer.j.
 */
package app.settings2

import app.theme.AppColors

class CardLabelContent(
    @JvmField val text: String,
    @JvmField val selected: b1.d1_2<*>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, innerComposer: Any?, changedArg: Any?): Any? {
        val composer = innerComposer as b1.u_2
        val changed = (changedArg as Number).toInt()
        // Draws only when U accepts the low bit of changed and whether its 0x11 bits differ from
        // 16; changed 16 gives (0, false), and otherwise X is called.
        if (composer.U(changed and 1, (changed and 17) != 16)) {
            val modifier = a0.c_2.y(p1.o_2.a, 14f, 8f)
            val style = (composer.j(p5.c3_2.a) as p5.b3_2).m
            val labelTextColor = if (selected.value as Boolean) {
                AppColors.accent
            } else {
                AppColors.textPrimary
            }
            p5.a3_2.b(text, modifier, labelTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
        } else {
            composer.X()
        }
        return Unit
    }
}
