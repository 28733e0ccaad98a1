/*
 * Supplies the content bodies of a stepper from one class, with the constructor fixing the mode.
 * Modes 0 and 1 emit a box sized 38f, centred on one icon sized 20f, and differ only in icon and
 * content-description string. Mode 2 calls content.n with a modifier built from alpha, m3.f_2(36)
 * and typography field e. Every mode draws only when composer.U passes and calls composer.X
 * otherwise.
 */
package app.settings2

import com.selvemex.tv.R
import app.theme.AppColors
import app.theme.Strings

/**
 * Modes 0 and 1 draw the decrease and increase icons of a stepper, tinted by the Boolean state;
 * mode 2 draws the given item content.
 */
class StepperButtonContent : (Any?, Any?, Any?) -> Any? {
    /**
     * The first constructor takes mode as given; any value other than 0 or 1 there runs the
     * content branch, which casts a state holder to ke.q_2, so callers must pass 0 or 1.
     */
    val mode: Int
    /**
     * Applied to the icon tint in modes 0 and 1, and passed to a0.b2_2.m for the modifier in mode
     * 2.
     */
    val alpha: Float
    /**
     * A Boolean state holder in modes 0 and 1, the ke.q_2 content in mode 2.
     */
    val stateOrContent: Any?

    constructor(alpha: Float, state: b1.d1_2<*>, mode: Int) {
        this.mode = mode
        this.alpha = alpha
        stateOrContent = state
    }

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                val focusedState = stateOrContent as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val changedFlags = changed as Int
                // changed = 17 gives U(1, true) and draws; changed = 16 gives U(0, false) and goes
                // to composer.X().
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val center = p1.c_2.j
                    val modifier = p1.o_2.a
                    val boxModifier = a0.b2_2.n(modifier, 38f)
                    val boxPolicy = a0.q_2.d(center, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = p1.a_2.c(composer, boxModifier)
                    val nodeConstructor = p2.g_2.b
                    // When composer.S is true a node is made with k, otherwise r0 runs; the five
                    // setters then apply policy, locals, hash, reuse step and modifier in that
                    // order.
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                    b1.v_2.H(composer, boxLocals, p2.g_2.e)
                    b1.v_2.y(composer, boxHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, boxMaterialized, p2.g_2.d)
                    val icon = se.b_2.w()
                    val description = Strings.get(R.string.cd_decrease, composer)
                    // With focusedState true the tint is AppColors.accent, else AppColors.content;
                    // w1.v_2.c then combines that color with alpha.
                    val tint = w1.v_2.c(if (focusedState.value as Boolean) AppColors.accent else AppColors.content, alpha)
                    p5.q0_2.b(icon, description, a0.b2_2.n(modifier, 20f), tint, composer, 384, 0)
                    // Closes the box opened by h0 above; it must run after the icon so the icon
                    // ends up inside the box.
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            // Mirrors mode 0 line for line except for the icon and the cd_increase description;
            // changes to one branch should be made to both.
            1 -> {
                val focusedState = stateOrContent as b1.d1_2<*>
                val composer = composerArg as b1.u_2
                val changedFlags = changed as Int
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val center = p1.c_2.j
                    val modifier = p1.o_2.a
                    val boxModifier = a0.b2_2.n(modifier, 38f)
                    val boxPolicy = a0.q_2.d(center, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = p1.a_2.c(composer, boxModifier)
                    val nodeConstructor = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                    b1.v_2.H(composer, boxLocals, p2.g_2.e)
                    b1.v_2.y(composer, boxHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, boxMaterialized, p2.g_2.d)
                    val icon = se.c_2.p()
                    val description = Strings.get(R.string.cd_increase, composer)
                    val tint = w1.v_2.c(if (focusedState.value as Boolean) AppColors.accent else AppColors.content, alpha)
                    p5.q0_2.b(icon, description, a0.b2_2.n(modifier, 20f), tint, composer, 384, 0)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                // No node is opened here, so unlike modes 0 and 1 there is no matching p(true).
                val content = stateOrContent as ke.q_2
                val composer = composerArg as b1.u_2
                val changedFlags = changed as Int
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    content.n(a0.c_2.B(a0.b2_2.m(p1.o_2.a, alpha), 0.0f, 12f, 0.0f, 0.0f, 13), m3.f_2(36),
                        (composer.j(p5.c3_2.a) as p5.b3_2).e, composer, 48)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }

    /**
     * Always mode 2; no state holder is stored, so this mode never reads a Boolean.
     */
    constructor(content: ke.q_2, alpha: Float) {
        mode = 2
        stateOrContent = content
        this.alpha = alpha
    }
}
