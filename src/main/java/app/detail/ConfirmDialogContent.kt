/*
 * Emits a sequence of entries through p5.o1_2.a: one bound to onPrimary, one showing
 * primaryContent or secondaryContent, an optional action entry, a footer entry and an optional
 * extra entry. Every entry shares colours built from the onSecondary theme colour and whiteColor.
 * Only the first entry depends on busy and on the caller's modifier.
 */
package app.detail

import app.theme.ThemeColors2

class ConfirmDialogContent(
    private val busy: Boolean,
    private val modifier: u1.x,
    private val onPrimary: Function0<Unit>,
    private val primaryFirst: Boolean,
    private val primaryContent: Function0<Unit>,
    private val secondaryContent: Function0<Unit>,
    private val showAction: Boolean,
    private val actionContent: Function0<Unit>,
    private val footerContent: Function0<Unit>,
    private val showFooter: Boolean,
    private val extraContent: Function0<Unit>,
    private val showExtra: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val dialog = receiver as a0.c0_2
        val composer = composerParam as b1.u_2
        val changed = changedParam as Int
        // Everything is emitted only when U returns true. U receives the low bit of changed and
        // whether changed masked with 0x11 differs from 16, so changed = 16 gives false and
        // changed = 17 gives true; otherwise X is called instead.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // busy only disables this first entry; the later entries pass a constant false in the
            // same position.
            val enabled = !busy
            val base = a0.b2_2.e(p1.o_2.a, 1.0f)
            // Only this first entry combines the caller's modifier with base; the later ones use
            // the base expression alone.
            val fillModifiers = u1.d_2.k(base, modifier)
            val alignment = p5.f_2.a
            val onSecondaryColor = ThemeColors2.getOnSecondary(composer)
            val poster = ThemeColors2.whiteColor
            val colors = p5.f_2.b(onSecondaryColor, poster, 0L, 0L, 0L, 0L, composer, 252)
            // Its label comes from SpeedCallback keyed on showExtra, not on busy or primaryFirst.
            p5.o1_2.a(onPrimary, fillModifiers, enabled, null, colors, null, null, j1.f_2.d(507719003, SpeedCallback(showExtra, 0), composer), composer, 0, 384, 3956)
            // primaryFirst picks which callback the second entry receives and also feeds that
            // entry's SpeedCallback label.
            val content = if (primaryFirst) primaryContent else secondaryContent
            p5.o1_2.a(
                content,
                a0.b2_2.e(p1.o_2.a, 1.0f),
                false,
                null,
                p5.f_2.b(ThemeColors2.getOnSecondary(composer), poster, 0L, 0L, 0L, 0L, composer, 252),
                null,
                null,
                j1.f_2.d(-794777582, SpeedCallback(primaryFirst, 1), composer),
                composer, 48, 384, 3964,
            )
            if (showAction) {
                // Each arm calls d0 with its own integer key and then p(false), so the call
                // sequence stays matched whether or not the action entry is emitted.
                composer.d0(-35183540)
                p5.o1_2.a(
                    actionContent,
                    a0.b2_2.e(p1.o_2.a, 1.0f),
                    false,
                    null,
                    p5.f_2.b(ThemeColors2.getOnSecondary(composer), poster, 0L, 0L, 0L, 0L, composer, 252),
                    null,
                    null,
                    DetailEvent.actionIcon,
                    composer, 48, 384, 3964,
                )
                composer.p(false)
            } else {
                composer.d0(-34763273)
                composer.p(false)
            }
            // The footer entry is emitted unconditionally, between the optional action and extra
            // entries.
            p5.o1_2.a(
                footerContent,
                a0.b2_2.e(p1.o_2.a, 1.0f),
                false,
                null,
                p5.f_2.b(ThemeColors2.getOnSecondary(composer), poster, 0L, 0L, 0L, 0L, composer, 252),
                null,
                null,
                DetailEvent.footerIcon,
                composer, 48, 384, 3964,
            )
            // The extra entry is gated by showFooter, while showExtra only reaches the first
            // entry's label; the else arm mirrors the action pattern.
            if (showFooter) {
                composer.d0(-34347284)
                p5.o1_2.a(
                    extraContent,
                    a0.b2_2.e(p1.o_2.a, 1.0f),
                    false,
                    null,
                    p5.f_2.b(ThemeColors2.getOnSecondary(composer), poster, 0L, 0L, 0L, 0L, composer, 252),
                    null,
                    null,
                    DetailEvent.extraIcon,
                    composer, 48, 384, 3964,
                )
                composer.p(false)
            } else {
                composer.d0(-33957769)
                composer.p(false)
            }
        } else {
            composer.X()
        }
        return Unit
    }
}
