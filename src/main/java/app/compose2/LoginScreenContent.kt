/*
 * Builds one text input for a login form from a scope, a composer and a change mask. Three
 * remembered callbacks over hasFocus and isFocused are wrapped around a modifier in turn. Keyboard
 * options come from lineMin and lineMax, and two action callbacks capture onDone. All of this goes
 * with value and onValueChange into one text-field call. Every callback lives in a composer slot
 * and is built again only when the slot read equals b1.o_2.a, or when a value it captures has
 * changed.
 */
package app.compose2

import app.catalog3.StateSetterCallback
import app.compose.EventHandler
import app.detail.ToggleStateHandler
import app.home.ProfileStateUpdater
import app.settings2.LabeledTextFieldContent
import app.settings2.ScreenLambda
import app.theme.ThemeColors2

class LoginScreenContent(
    @JvmField val focusManager: u1.x,
    @JvmField val keyboardController: u1.l_2,
    @JvmField val lineMin: Int,
    @JvmField val lineMax: Int,
    @JvmField val onDone: () -> Unit,
    @JvmField val password: Boolean,
    @JvmField val value: String,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val hasFocus: b1.d1_2<Boolean>,
    @JvmField val isFocused: b1.d1_2<Boolean>,
    @JvmField val showSecret: b1.d1_2<Boolean>,
    @JvmField val label: String,
) : (a0.u_2, b1.u_2, Int) -> Unit {
    override fun invoke(scope: a0.u_2, composer: b1.u_2, changed: Int) {
        // composer.U gets bit 0 of changed and whether changed masked with 0x11 differs from 16:
        // changed = 16 gives false, and changed = 17 gives true.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val characterMap = a0.c_2.y(a0.b2_2.e(p1.o_2.a, 1f), 16, 14)
            val focusModifier = u1.d_2.k(characterMap, focusManager)
            // Remembered callbacks are only recreated when their inputs change.
            var focusCallback = composer.R()
            // This callback captures only hasFocus, so nothing but the b1.o_2.a check can cause it
            // to be built again.
            if (focusCallback === b1.o_2.a) {
                focusCallback = StateSetterCallback(14, hasFocus)
                composer.o0(focusCallback)
            }
            val focusTracked = u1.d_2.i(focusModifier, focusCallback as StateSetterCallback)
            val controllerChanged = composer.h(keyboardController)
            var keyCallback = composer.R()
            // EventHandler captures keyboardController, so a change reported by composer.h must
            // rebuild it, or it would keep the old controller.
            if (controllerChanged || keyCallback === b1.o_2.a) {
                keyCallback = EventHandler(keyboardController, hasFocus, 13)
                composer.o0(keyCallback)
            }
            val keyHandled = h2.c_2.e(focusTracked, keyCallback as EventHandler)
            var stateCallback = composer.R()
            if (stateCallback === b1.o_2.a) {
                stateCallback = ProfileStateUpdater(hasFocus, isFocused, 4)
                composer.o0(stateCallback)
            }
            val fieldModifier = u1.d_2.v(keyHandled, stateCallback as ProfileStateUpdater)
            // lineMin and lineMax go in together with the constant 115.
            val keyboardOptions = i0.u0(lineMin, lineMax, 115)
            val doneChanged = composer.f(onDone)
            var doneCallback = composer.R()
            if (doneChanged || doneCallback === b1.o_2.a) {
                doneCallback = ToggleStateHandler(onDone, hasFocus, 24)
                composer.o0(doneCallback)
            }
            // onDone is checked a second time because this second slot needs its own change flag,
            // and ScreenLambda also captures onDone.
            val actionChanged = composer.f(onDone)
            var actionCallback = composer.R()
            if (actionChanged || actionCallback === b1.o_2.a) {
                actionCallback = ScreenLambda(onDone, showSecret, hasFocus, 10)
                composer.o0(actionCallback)
            }
            val keyboardActions = i0.t0_2(doneCallback as ToggleStateHandler, actionCallback as ScreenLambda, null, 58)
            // The style takes field k of the value read through composer.j(p5.c3_2.a) and replaces
            // its color with ThemeColors2.textColor.
            val textStyle = a3.r0_2.a((composer.j(p5.c3_2.a) as p5.b3_2).k, ThemeColors2.textColor, 0L, null, null, 0L, 0L, 0L, null, null, 16777214)
            val cursorColor: Long
            // The cursor color follows hasFocus, and each branch makes different composer calls,
            // so the two keys 1951647707 and 1951648381 must stay distinct.
            if (hasFocus.getValue()) {
                cursorColor = r3.a_2.z(composer, 1951647707, composer, false)
            } else {
                composer.d0(1951648381)
                composer.p(false)
                cursorColor = w1.v_2.k
            }
            val cursorBrush = w1.t0_2(cursorColor)
            // The password flag only chooses the visual transformation: value itself is always
            // passed through unchanged.
            val visualTransformation: f3.g0_2 = if (this.password) f3.s_2() else f3.f0_2.f
            // The decoration shows value and label through LabeledTextFieldContent.
            val decoration = j1.f_2.d(279148431, LabeledTextFieldContent(value, label, 1), composer)
            i0.h_2.a(value, onValueChange, fieldModifier, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, visualTransformation, null, null, cursorBrush, decoration, composer, 100663296, 196608, 13848)
        } else {
            composer.X()
        }
        return Unit
    }
}
