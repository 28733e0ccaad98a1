/*
 * Builds a dialog's button column as a three-argument function: invoke casts its arguments to a
 * scope, a composer and an int mask, and U decides from the mask whether buttons are emitted or X
 * is called instead. Each button goes through p5.o1_2.a with its own action, a full-width
 * modifier, colors from p5.f_2.b and a label; only the first button also gets contentModifier, and
 * every button's container color is read from ThemeColors with the composer.
 */
package app.home

import app.common.ToggleLabelLambda
import app.theme.ThemeColors

/**
 * Content of the AlsaRioDialog: a full-width button clipped to [contentModifier],
 * a second full-width button and, when [showTertiary] is set, a third one.
 */
class StremDialogContent(
    val primaryAction: () -> Unit,
    val contentModifier: u1.x,
    val primaryDisabled: Boolean,
    val secondaryAction: () -> Unit,
    val showTertiary: Boolean,
    val tertiaryDisabled: Boolean,
    val tertiaryAction: () -> Unit,
    val primaryActive: Boolean,
    val tertiaryActive: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val scope    = arg1 as a0.c0_2
        val composer = arg2 as b1.u_2
        val changed  = arg3 as Int

        // U receives bit 0 of changed and whether bits 0x11 differ from 16; for changed = 16 the
        // bit is 0 and the test is false, while for changed = 17 the bit is 1 and 17 and 0x11 is
        // 17, so the test is true.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val modifier = p1.o_2.a
            val primaryModifier = u1.d_2.k(a0.b2_2.e(modifier, 1.0f), contentModifier)
            val defaultShape = p5.f_2.a
            val containerColor = ThemeColors.buttonContainer(composer)
            val contentColor = ThemeColors.buttonContent
            val primaryColors = p5.f_2.b(containerColor, contentColor, 0L, 0L, 0L, 0L, composer, 252)
            val primaryLabel = HomeSingletons.primaryButtonLabel
            p5.o1_2.a(primaryAction, primaryModifier, false, null, primaryColors, null, null, primaryLabel, composer, 0, 384, 3964)

            // The second button's enabled flag comes from primaryDisabled, while the first button
            // passes a literal false in the same position.
            val secondaryEnabled = !primaryDisabled
            val secondaryModifier = a0.b2_2.e(modifier, 1.0f)
            val secondaryColors = p5.f_2.b(ThemeColors.buttonContainer(composer), contentColor, 0L, 0L, 0L, 0L, composer, 252)
            val secondaryLabel = j1.f_2.d(1037185171, ToggleLabelLambda(primaryActive, 3), composer)
            p5.o1_2.a(secondaryAction, secondaryModifier, secondaryEnabled, null, secondaryColors, null, null, secondaryLabel, composer, 48, 384, 3956)

            // Both branches call d0 with their own constant and end with p(false), so the same
            // number of d0 and p calls runs whichever way showTertiary goes.
            if (showTertiary) {
                composer.d0(1498205785)
                val tertiaryEnabled = !tertiaryDisabled
                val tertiaryModifier = a0.b2_2.e(modifier, 1.0f)
                val tertiaryColors = p5.f_2.b(ThemeColors.buttonContainer(composer), contentColor, 0L, 0L, 0L, 0L, composer, 252)
                val tertiaryLabel = j1.f_2.d(933182959, ToggleLabelLambda(tertiaryActive, 4), composer)
                p5.o1_2.a(tertiaryAction, tertiaryModifier, tertiaryEnabled, null, tertiaryColors, null, null, tertiaryLabel, composer, 48, 384, 3956)
                composer.p(false)
            } else {
                composer.d0(1498845160)
                composer.p(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }
}
