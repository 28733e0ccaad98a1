/*
 * Composable item bodies merged into one class; kind picks the body. Kind 19 is the collection
 * editor's "title" row (ScreenLambda kind 13): a full-width row holding a Back button, which runs
 * onBack, and a Save button, which stores the collection through the editor's view model and then
 * runs onBack. Kinds 20 and 21 are the labels of those two buttons (the collections_editor_back
 * and collections_editor_save strings).
 */
package app.detail

import app.theme.ThemeColors2
import app.theme.ThemeKt
import collections.CollectionsController
import com.selvemex.tv.R

class ItemRenderer(
    @JvmField val controller: CollectionsController,
    @JvmField val onBack: Function0<*>,
    @JvmField val state: b1.d1_2<Any?>,
    @JvmField val kind: Int,
) : ke.o_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as b1.u_2
        val flags = changedArg as Int
        val modifier = p1.o_2.a
        val empty = b1.o_2.a
        when (kind) {
            19 -> {
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val rowModifier = a0.b2_2.e(modifier, 1.0f)
                    val rowPolicy = a0.v1_2.a(a0.i_2.g(12f), p1.c_2.o, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, rowModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(p2.g_2.b)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val colors = p5.f_2.b(ThemeColors2.getOnSecondary(composer), ThemeColors2.whiteColor, 0L, 0L, 0L, 0L, composer, 252)
                    // Back only leaves the editor; the state is not stored.
                    p5.o1_2.a(
                        onBack, modifier, false, null, colors, null, null,
                        j1.f_2.d(-1724890551, ItemRenderer(controller, onBack, state, 20), composer),
                        composer, 0, 384, 3964,
                    )
                    // The save action is rebuilt when the view model or onBack differ.
                    val changedInputs = composer.h(controller) or composer.f(onBack)
                    var onSave = composer.R()
                    if (changedInputs || onSave === empty) {
                        val action = {
                            controller.saveCollection()
                            onBack.invoke()
                            Unit
                        }
                        composer.o0(action)
                        onSave = action
                    }
                    p5.o1_2.a(
                        onSave, modifier, false, null, colors, null, null,
                        j1.f_2.d(-1724890552, ItemRenderer(controller, onBack, state, 21), composer),
                        composer, 0, 384, 3964,
                    )
                    composer.p(true)
                    a0.c_2.g(composer, a0.b2_2.g(modifier, 12f))
                } else {
                    composer.X()
                }
            }
            else -> {
                // Button labels: 20 Back, any other kind Save.
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val label = if (kind == 20) R.string.collections_editor_back else R.string.collections_editor_save
                    p5.a3_2.b(
                        ThemeKt.stringResource(label, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
