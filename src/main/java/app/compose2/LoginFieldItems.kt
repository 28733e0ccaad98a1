/*
 * Renders one of three login-form items, chosen by type: the username field, the password field,
 * or a row holding the sign-in button. Every branch reads the shared LoginUiState and sends input
 * back to DeviceLinkViewModel through method references. Each reference is kept in a composer slot
 * and built again only when composer.h reports that viewModel changed, or when the slot read
 * equals b1.o_2.a. The button is enabled only while the state is not loading and neither text
 * field is blank.
 */
package app.compose2

import app.account.DeviceLinkViewModel
import app.account.LoginUiState
import app.home.StateLabelContent
import app.theme.ThemeColors2
import app.theme.getFormattedQuantityString
import com.selvemex.tv.R

class LoginFieldItems(@JvmField val viewModel: DeviceLinkViewModel, @JvmField val state: b1.f3_2<LoginUiState>, @JvmField val type: Int) : (c0.c_2, b1.u_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: c0.c_2, composer: b1.u_2, ci: Int) {
        // Type 0 is the username field, type 1 is the password field, and any other value, such as
        // 2 or -1, falls through to the button row.
        when (this.type) {
            0 -> {
                if (composer.U(ci and 1, (ci and 0x11) != 16)) {
                    val username = state.getValue().username
                    val viewModelChanged = composer.h(viewModel)
                    var onUsernameChange = composer.R()
                    if (viewModelChanged || onUsernameChange === b1.o_2.a) {
                        // The reference binds the current viewModel, which is why a changed
                        // viewModel must replace the stored one.
                        onUsernameChange = this.viewModel::setUsername
                        composer.o0(onUsernameChange)
                    }
                    // The username field passes false for secrecy and null for the done action, so
                    // there is no sign-in shortcut from this field.
                    AuthScreens.LabeledTextField(username, onUsernameChange as (String) -> Unit, getFormattedQuantityString(R.string.alsario_account_username_placeholder, composer), 1, false, 6, null, composer, 199680, 80)
                } else {
                    composer.X()
                }
            }
            1 -> {
                if (composer.U(ci and 1, (ci and 0x11) != 16)) {
                    val password = state.getValue().password
                    val viewModelChanged = composer.h(viewModel)
                    var onPasswordChange = composer.R()
                    if (viewModelChanged || onPasswordChange === b1.o_2.a) {
                        onPasswordChange = this.viewModel::setPassword
                        composer.o0(onPasswordChange)
                    }
                    val placeholder = getFormattedQuantityString(R.string.alsario_account_password_placeholder, composer)
                    // The second slot needs its own change flag, so viewModel is checked again
                    // instead of reusing viewModelChanged.
                    val viewModelChangedAgain = composer.h(viewModel)
                    var onSignIn = composer.R()
                    if (viewModelChangedAgain || onSignIn === b1.o_2.a) {
                        onSignIn = this.viewModel::signIn
                        composer.o0(onSignIn)
                    }
                    // Unlike the username field, this one passes true and onSignIn, so the
                    // password field can start sign-in itself.
                    AuthScreens.LabeledTextField(password, onPasswordChange as (String) -> Unit, placeholder, 7, true, 7, onSignIn as () -> Unit, composer, 224256, 0)
                } else {
                    composer.X()
                }
            }
            else -> {
                if (composer.U(ci and 1, (ci and 0x11) != 16)) {
                    val modifierCompanion = p1.o_2.a
                    val fillMaxSize = a0.b2_2.e(modifierCompanion, 1f)
                    // Row layout node holding the sign-in button.
                    val measurePolicy = a0.v1_2.a(a0.i_2.a, p1.c_2.o, composer, 0)
                    // The key hash, the local map and the materialized fillMaxSize modifier are
                    // gathered before the node is emitted, then written to the node with the
                    // matching p2.g_2 fields.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, fillMaxSize)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    // composer.S chooses between creating a node with nodeFactory and calling r0,
                    // and the writes below follow in both cases.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val viewModelChanged = composer.h(viewModel)
                    var onSignIn = composer.R()
                    if (viewModelChanged || onSignIn === b1.o_2.a) {
                        onSignIn = this.viewModel::signIn
                        composer.o0(onSignIn)
                    }
                    // For example, isLoading false, username "ann" and password "   " give false,
                    // because a password of only spaces is blank.
                    val enabled = !state.getValue().isLoading && !state.getValue().username.isBlank() && !state.getValue().password.isBlank()
                    val containerColor = ThemeColors2.containerColor(composer)
                    val focusedContainerColor = ThemeColors2.focusedContainerColor(composer)
                    val colors = p5.f_2.b(containerColor, ThemeColors2.contentColor(composer), focusedContainerColor, ThemeColors2.focusedContentColor(composer), 0L, 0L, composer, 240)
                    // The shape is built from h0.f_2.a(12) with the constant 30.
                    val shape = p5.f_2.c(h0.f_2.a(12), 30)
                    val buttonModifier = a0.b2_2.e(modifierCompanion, 1f)
                    // The button label is StateLabelContent over the same state, so it recomposes
                    // with loading and input changes.
                    p5.o1_2.a(onSignIn as () -> Unit, buttonModifier, enabled, shape, colors, null, null, j1.f_2.d(-1704387914, StateLabelContent(state, 2), composer), composer, 48, 384, 3892)
                    // This call must stay after the button, so the button is composed between
                    // composer.h0 and this call.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
        }
    }
}
