/*
 * Draws the content of an animated section as a focusable button. When visible is false, the click
 * action becomes a remembered no-op, so the button stays on screen but does nothing. The button
 * gets the focus requester, an optional focus callback tied to clipModifier, and a key handler
 * built from clipModifier and the animation scope. Its body is a ContentBody built from the track,
 * title, selection, subtitle and badge fields. Remembered values are rebuilt only when their
 * inputs change.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.common.ValueCallback
import app.theme.ThemeColors2

class AnimatedSectionContent(
    val visible: Boolean,
    val actionLabel: () -> Unit,
    val modifier: FocusRequester,
    val clipModifier: FocusRequester?,
    val shape: TrackInfo,
    val title: String,
    val isSelected: Boolean,
    val subtitle: String?,
    val badgeCount: Int?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changedBits: Int) {
        val resolvedAction: () -> Unit
        // Both branches open and close a replace group with distinct keys, so the composer's
        // groups keep a consistent shape when visible toggles.
        if (visible) {
            composer.startReplaceGroup(-1043715200)
            composer.endReplaceGroup()
            resolvedAction = actionLabel
        } else {
            composer.startReplaceGroup(2004583786)
            var noOp = composer.rememberedValue()
            // The no-op lambda is stored once and reused, so its identity stays stable across
            // recompositions.
            if (noOp === Composer.Empty) {
                noOp = {}
                composer.updateRememberedValue(noOp)
            }
            resolvedAction = noOp as () -> Unit
            composer.endReplaceGroup()
        }

        // The same corner size of 14 feeds the button shape and both border styles, so their
        // outlines line up.
        val cornerSize = 14f
        val buttonShape = p5.p_2.e(h0.f_2.a(cornerSize), 6)
        val buttonColors = p5.p_2.b(
            w1.c0_2.e(0xE3171B19L), w1.c0_2.e(0xE3171B19L), composer, 390, 58,
        )
        val borderStyle = p5.p_2.a(
            p5.c_2(u.m_2.a(w1.v_2.c(w1.v_2.d, 0.16f), 1f), h0.f_2.a(cornerSize)),
            p5.c_2(u.m_2.a(ThemeColors2.primary(composer), 2f), h0.f_2.a(cornerSize)),
            composer, 4,
        )
        val buttonElevation = p5.p_2.d(1.0f, 5)

        val btnMod = a0.b2_2.q(Modifier, 420f)
            .focusRequester(modifier)
        var clipMod: Modifier = Modifier
        // When clipModifier is null, no focus callback is attached and an empty group keeps the
        // group structure consistent.
        if (clipModifier != null) {
            composer.startReplaceGroup(2005555078)
            val clipChanged = composer.changed(clipModifier)
            var focusCallback = composer.rememberedValue()
            if (clipChanged || focusCallback === Composer.Empty) {
                focusCallback = ValueCallback(clipModifier, 5)
                composer.updateRememberedValue(focusCallback)
            }
            clipMod = u1.d_2.i(clipMod, focusCallback as Function1<*, *>)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2005660788)
            composer.endReplaceGroup()
        }
        // The focus requester modifier comes first, followed by the optional callback modifier.
        val surfMod = btnMod.then(clipMod)

        // The key handler is rebuilt when clipModifier changes or a different scope instance
        // arrives.
        val keyChanged = composer.changed(clipModifier) or composer.changedInstance(scope)
        var keyHandler = composer.rememberedValue()
        if (keyChanged || keyHandler === Composer.Empty) {
            keyHandler = b1.f_2(clipModifier, scope)
            composer.updateRememberedValue(keyHandler)
        }

        p5.o1_2.c(
            resolvedAction,
            h2.c_2.e(surfMod, keyHandler as Function1<*, *>),
            buttonShape, buttonColors, buttonElevation,
            borderStyle, null,
            j1.f_2.d(
                1924358124, ContentBody(shape, visible, title, isSelected, subtitle, badgeCount), composer,
            ),
            composer, 805306368, 388,
        )
    }
}
