/*
 * Draws one of three small account texts, chosen by kind, from a single state holder: a banner
 * from a String state (0), the account message (1), or a sign-in label (any other kind). Kinds 1
 * and above cast state.value to AccountUiState, so the caller must pass a state whose value
 * matches the chosen kind.
 */
package app.home

import com.selvemex.tv.R
import app.account.AccountUiState
import app.theme.AppColors

class SignInLambda(
    state: b1.f3_2<*>,
    kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val state: b1.f3_2<*> = state

    override fun invoke(receiver: Any?, composerValue: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerValue as b1.u_2
                // Kind 0 never consults U, so it always draws; a null value becomes an empty
                // banner text.
                val value = state.value as String?
                HomeMessages.banner(value ?: "", null, composer, 0)
                return Unit
            }
            1 -> {
                val composer = composerValue as b1.u_2
                val changed = flags as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val message = (state.value as AccountUiState).message
                    // A null message still draws, as an empty line.
                    val text = message ?: ""
                    val style = (composer.j(p5.c3_2.a) as p5.b3_2).l
                    val color = AppColors.textSecondary
                    p5.a3_2.b(text, a0.c_2.z(p1.o_2.a, 4f, 0.0f, 2), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, style, composer, 432, 0, 65528)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                val composer = composerValue as b1.u_2
                val changed = flags as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    // While signingIn is true the label uses the signing-in resource, otherwise
                    // the sign-in resource. Each choice passes its own group key to r3.a_2.k.
                    if ((state.value as AccountUiState).signingIn) {
                        groupKey = -316876529
                        labelRes = R.string.alsario_account_signing_in
                    } else {
                        groupKey = -316746670
                        labelRes = R.string.alsario_account_sign_in
                    }
                    p5.a3_2.b(r3.a_2.k(composer, groupKey, labelRes, composer, false), a0.c_2.z(p1.o_2.a, 0.0f, 4f, 1), 0L, 0L, e3.t_2.k,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131036)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
