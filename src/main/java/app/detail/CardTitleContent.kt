/*
 * Renders one card-title label from inside a composable lambda. The kind field picks one of two
 * looks. The drawing branch runs only when composer.U returns true; otherwise composer.X is called
 * and nothing is drawn. The three invoke arguments are cast on entry.
 */
package app.detail

import app.theme.AppColors as ThemeColors

class CardTitleContent(
    val highlighted: Boolean,
    val label: String,
    val selectedState: b1.d1_2<Boolean>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        scope as a0.c0_2
        composer as b1.u_2
        changed as Int

        // The second argument is true unless bits 0 and 4 of changed are exactly 16. For example,
        // changed 16 gives 16 and 17 = 16, so false, while changed 0 gives true.
        if (composer.U(changed and 1, changed and 17 != 16)) {
            when (kind) {
                0 -> {
                    val textStyles = composer.j(p5.c3_2.a) as p5.b3_2
                    val isSelected = selectedState.value
                    // The colour has three levels: full textPrimary when selectedState is true,
                    // otherwise textPrimary passed through w1.v_2.c with 0.92f when highlighted or
                    // 0.55f when not.
                    p5.a3_2.b(
                        label,
                        a0.c_2.y(p1.o_2.a, 2f, 2f),
                        if (isSelected) ThemeColors.textPrimary
                        else if (highlighted) w1.v_2.c(ThemeColors.textPrimary, 0.92f)
                        else w1.v_2.c(ThemeColors.textPrimary, 0.55f),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        textStyles.g,
                        composer,
                        48,
                        0,
                        65528,
                    )
                }
                else -> {
                    val textStyles = composer.j(p5.c3_2.a) as p5.b3_2
                    // Here highlighted counts as selected, so the colour is only ever textPrimary
                    // or textMuted.
                    val isSelected = highlighted || selectedState.value
                    p5.a3_2.b(
                        label,
                        a0.c_2.y(p1.o_2.a, 16f, 10f),
                        if (isSelected) ThemeColors.textPrimary else ThemeColors.textMuted,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        textStyles.n,
                        composer,
                        48,
                        0,
                        65528,
                    )
                }
            }
        } else {
            composer.X()
        }
        return Unit
    }
}
