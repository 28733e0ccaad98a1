/*
 * Item content of the integration hub's list; kind picks the body. Kind 0 (SwitchLambda kind 13,
 * key integration_hub_tmdb) is the TMDB entry: a full-width button carrying the focus requester,
 * labelled with the TMDB title and subtitle, that hands the entry's key ("tmdb") to onEvent.
 */
package app.settings2

import app.theme.ThemeColors2
import app.theme.ThemeKt
import com.selvemex.tv.R

class TmdbSettingsItem(
    @JvmField val onEvent: Function1<Any?, Any?>,
    @JvmField val focusRequester: androidx.compose.ui.focus.FocusRequester,
    @JvmField val kind: Int,
) : ke.o_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as b1.u_2
        val flags = changedArg as Int
        val modifier = p1.o_2.a
        when (kind) {
            0 -> {
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val changedInputs = composer.f(onEvent)
                    var onClick = composer.R()
                    if (changedInputs || onClick === b1.o_2.a) {
                        val action = { onEvent.invoke("tmdb"); Unit }
                        composer.o0(action)
                        onClick = action
                    }
                    val colors = p5.f_2.b(ThemeColors2.getOnSecondary(composer), ThemeColors2.whiteColor, 0L, 0L, 0L, 0L, composer, 252)
                    p5.o1_2.a(
                        onClick, u1.d_2.k(a0.b2_2.e(modifier, 1.0f), focusRequester), false, null, colors, null, null,
                        j1.f_2.d(-1312430021, TmdbSettingsItem(onEvent, focusRequester, 1), composer),
                        composer, 0, 384, 3964,
                    )
                } else {
                    composer.X()
                }
            }
            else -> {
                // The entry's label: title and subtitle on two lines.
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val text = ThemeKt.stringResource(R.string.tmdb_title, composer) + "\n" +
                        ThemeKt.stringResource(R.string.tmdb_subtitle, composer)
                    p5.a3_2.b(
                        text, null, 0L, 0L, null, null, 0L, null, 0L,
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
