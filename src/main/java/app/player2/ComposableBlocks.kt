/*
 * Renders one of nineteen small composable blocks, picked by kind, from player, login,
 * auth-session, setting and collection state. invoke is the single entry point: it casts
 * composerArg to the composer, casts state.value to whatever type the chosen block reads, and
 * emits that block's content. Most blocks first test the changed flags through composer.U and call
 * composer.X instead of emitting when U returns false. Three blocks build a box or row node by
 * hand with the same fixed sequence of calls. Any kind outside 0 to 18 falls to the
 * collection-title block, and invoke always returns Unit.
 */
package app.player2

import app.compose2.AuthScreens
import app.profile2.SettingsStateSetter
import app.account.LoginUiState
import app.account.AlsaRioAuthSession
import app.catalog6.CollectionUiState
import com.selvemex.tv.R
import app.settings2.SettingAction
import debug.SettingOption
import app.theme.ThemeColors2
import theme.UtilsKt2

/**
 * Composable content blocks selected by [kind]; each block reads the data it shows from [state].
 */
class ComposableBlocks(val kind: Int, val state: b1.d1_2<*>) : (Any?, Any?, Any?) -> Any? {

    /**
     * receiver is read only by kinds 4 and 10, which treat it as the inner text field lambda.
     * changedArg is read as an Int flag set by kinds 4, 7, 8 and 10 to 18 and by the fallback. A
     * state.value of the wrong type for the chosen kind makes its cast throw ClassCastException.
     */
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // Kinds 0 to 3 ignore changedArg and pass a fixed 0 to the block they call, so those
            // blocks get no change flags from this caller.
            0 -> {
                val composer = composerArg as b1.u_2
                AspectRatioRow(0, composer, (state.value as PlayerUiState).aspectToastMessage)
            }

            1 -> {
                val composer = composerArg as b1.u_2
                SectionLabel2(0, composer, (state.value as PlayerUiState).syncLabel)
            }

            // The title is a string resource resolved through the composer, while the subtitle
            // comes from the player state.
            2 -> {
                val composer = composerArg as b1.u_2
                EngineSwitchOverlay2(
                    UtilsKt2.getString(R.string.player_engine_switching_title, composer),
                    (state.value as PlayerUiState).statusMessage,
                    composer,
                    0
                )
            }

            // Hands the whole PlayerUiState to the title bar, unlike kinds 0 and 1, which pass
            // single fields.
            3 -> {
                val composer = composerArg as b1.u_2
                PlayerTitleBar(state.value as PlayerUiState, composer, 0)
            }

            // Search field decoration: a box node holding an optional placeholder followed by the
            // field itself.
            4 -> {
                val innerTextField = receiver as (b1.u_2, Int) -> Unit
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // Record whether the inner text field changed unless the caller already did.
                val flags = if ((changed and 6) == 0) changed or (if (composer.h(innerTextField)) 4 else 2) else changed
                // Worked flags: changed 0 with h true gives 4, and 4 and 0x13 is 0, not 18, so U
                // gets true as its second argument. Changed 18 keeps 18, and 18 and 0x13 equals
                // 18, so U gets false. When U returns false, only X runs.
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    // The policy, local map, key hash and modifier are all computed before h0,
                    // because the setter calls right after node creation or reuse write them in.
                    val measurePolicy = a0.q_2.d(p1.c_2.i, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = p1.a_2.c(composer, p1.o_2.a)
                    val factory = p2.g_2.b
                    // Emit the box layout node inline.
                    composer.h0()
                    // When S is true, k builds a new node from factory; otherwise r0 runs. The
                    // five setter calls below run on both paths in the same order.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, modifier, p2.g_2.d)
                    // The placeholder shows only while the text in state is empty. The non-empty
                    // branch still opens its own keyed group with d0 and closes it with p(false),
                    // so both branches emit a matched pair.
                    if ((state.value as String).isEmpty()) {
                        composer.d0(-1525555041)
                        y0.p1_2.b(
                            UtilsKt2.getString(R.string.search_channels_placeholder, composer),
                            null,
                            ThemeColors2.textHint,
                            i.c_2.E(14),
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24960,
                            0,
                            262122
                        )
                        composer.p(false)
                    } else {
                        composer.d0(-1525138928)
                        composer.p(false)
                    }
                    // The inner field is emitted on every emitting pass, after any placeholder,
                    // and receives only bits 0xe of the flags: flags 4 passes 4, and flags 18
                    // passes 2.
                    innerTextField.invoke(composer, flags and 0xe)
                    // This p(true) pairs with the h0 above and closes the box after both children.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }

            // Shows the state text in a rounded pill, or nothing when the text is null.
            5 -> {
                val composer = composerArg as b1.u_2
                val value = state.value as String?
                if (value == null) {
                    // A null value emits only an empty keyed group and no pill.
                    composer.d0(-1388666482)
                    composer.p(false)
                } else {
                    composer.d0(-1388666481)
                    val paddedModifier = a0.c_2.B(p1.o_2.a, 0.0F, 0.0F, 0.0F, 34F, 7)
                    // The same radius builds both shapes, the one passed to t1.h_2.c and the one
                    // passed to u.m_2.i.
                    val cornerRadius = 999F
                    // The modifiers nest from the inside out. The padded base goes through
                    // t1.h_2.c with the rounded shape, then u.m_2.g with a colour from w1.v_2.c at
                    // 0.78, then u.m_2.i with 1 and a colour from w1.v_2.c at 0.14. a0.c_2.y
                    // applies 24 and 14 last.
                    val pillModifier = a0.c_2.y(
                        u.m_2.i(
                            u.m_2.g(
                                t1.h_2.c(paddedModifier, h0.f_2.a(cornerRadius)),
                                w1.v_2.c(w1.v_2.b, 0.78F),
                                w1.c0_2.b
                            ),
                            1F,
                            w1.v_2.c(w1.v_2.d, 0.14F),
                            h0.f_2.a(cornerRadius)
                        ),
                        24F,
                        14F
                    )
                    // Uses the same node-building sequence as the search box in kind 4, but with
                    // p1.c_2.f instead of p1.c_2.i and with the pill modifier.
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = p1.a_2.c(composer, pillModifier)
                    val factory = p2.g_2.b
                    // Emit the box layout node inline.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, modifier, p2.g_2.d)
                    // The text is drawn with textPrimary at size 15 and with e3.t_2.k as the fifth
                    // argument, the same value the sign-in labels pass.
                    p5.a3_2.b(
                        value,
                        null,
                        ThemeColors2.textPrimary,
                        i.c_2.E(15),
                        e3.t_2.k,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                    // p(true) closes the pill box, then p(false) closes the group opened by d0 in
                    // the non-null branch, so both branches end with exactly one p(false).
                    composer.p(true)
                    composer.p(false)
                }
            }

            // Draws the same pill as kind 5 from its own state; only the d0 keys differ.
            6 -> {
                val composer = composerArg as b1.u_2
                // As in kind 5, a null value leaves just an empty keyed group.
                val value = state.value as String?
                if (value == null) {
                    composer.d0(569790886)
                    composer.p(false)
                } else {
                    composer.d0(569790887)
                    val paddedModifier = a0.c_2.B(p1.o_2.a, 0.0F, 0.0F, 0.0F, 34F, 7)
                    val cornerRadius = 999F
                    val pillModifier = a0.c_2.y(
                        u.m_2.i(
                            u.m_2.g(
                                t1.h_2.c(paddedModifier, h0.f_2.a(cornerRadius)),
                                w1.v_2.c(w1.v_2.b, 0.78F),
                                w1.c0_2.b
                            ),
                            1F,
                            w1.v_2.c(w1.v_2.d, 0.14F),
                            h0.f_2.a(cornerRadius)
                        ),
                        24F,
                        14F
                    )
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = p1.a_2.c(composer, pillModifier)
                    val factory = p2.g_2.b
                    // Emit the box layout node inline.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, modifier, p2.g_2.d)
                    p5.a3_2.b(
                        value,
                        null,
                        ThemeColors2.textPrimary,
                        i.c_2.E(15),
                        e3.t_2.k,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                    composer.p(true)
                    composer.p(false)
                }
            }

            // Dismiss action row whose click handler is created once and then reused on later
            // passes.
            7 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                // Flags 16 makes flags and 0x11 equal 16, so U gets false. Flags 0 or 17 give
                // true.
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val string = UtilsKt2.getString(R.string.debug_dismiss, composer)
                    // A new SettingsStateSetter is built and handed to o0 only when R yields the
                    // sentinel b1.o_2.a. Otherwise the value from R is reused as the click
                    // handler, so the lambda is not rebuilt on every pass.
                    var rememberedValue: Any? = composer.R()
                    if (rememberedValue == b1.o_2.a) {
                        rememberedValue = SettingsStateSetter(21, state as app.slots.d1_2<Any?>)
                        composer.o0(rememberedValue)
                    }
                    // The remembered value is cast to a no-argument lambda, so whatever o0 stored
                    // here must be that handler.
                    SettingAction.SettingActionRow(
                        string,
                        rememberedValue as () -> Unit,
                        composer,
                        48
                    )
                } else {
                    composer.X()
                }
            }

            // Follows the same remember pattern as kind 7, but with a title and subtitle pair and
            // with a different SettingsStateSetter.
            8 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val string = UtilsKt2.getString(R.string.debug_playback_error_title, composer)
                    val string2 = UtilsKt2.getString(R.string.debug_playback_error_subtitle, composer)
                    var rememberedValue: Any? = composer.R()
                    if (rememberedValue == b1.o_2.a) {
                        // This kind builds its setter with 19 and kind 7 builds its setter with
                        // 21, both around the same kind of state.
                        rememberedValue = SettingsStateSetter(19, state as app.slots.d1_2<Any?>)
                        composer.o0(rememberedValue)
                    }
                    SettingAction.SettingActionRowWithSubtitle(
                        string,
                        string2,
                        rememberedValue as () -> Unit,
                        composer,
                        384
                    )
                } else {
                    composer.X()
                }
            }

            // Passes the whole SettingOption from state to the setting panel with flags 0.
            9 -> {
                val composer = composerArg as b1.u_2
                SettingAction.SettingPanel(state.value as SettingOption, composer, 0)
            }

            // Text field decoration that shows a fixed sample pattern while I0 holds for the
            // current text. Unlike kind 4, it builds no box node, so the hint and the field are
            // emitted directly at the caller's level.
            10 -> {
                val innerTextField = receiver as (b1.u_2, Int) -> Unit
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // Record whether the inner text field changed unless the caller already did.
                val flags = if ((changed and 6) == 0) changed or (if (composer.h(innerTextField)) 4 else 2) else changed
                if (composer.U(flags and 1, (flags and 0x13) != 18)) {
                    // The hint is a literal rather than a resource, drawn in the muted colour with
                    // style k read through composer.j(p5.c3_2.a).
                    if (bh.l_2.I0(state.value as String)) {
                        composer.d0(1698645988)
                        val placeholderStyle = (composer.j(p5.c3_2.a) as p5.b3_2).k
                        p5.a3_2.b(
                            "4K|2160p|Remux",
                            null,
                            ThemeColors2.textMuted,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            placeholderStyle,
                            composer,
                            390,
                            0,
                            65530
                        )
                        composer.p(false)
                    } else {
                        composer.d0(1698936303)
                        composer.p(false)
                    }
                    // As in kind 4, the field is invoked on every emitting pass and receives only
                    // bits 0xe of flags.
                    innerTextField.invoke(composer, flags and 0xe)
                } else {
                    composer.X()
                }
            }

            // Label for the internal player option, coloured by the Boolean in state.
            11 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val string = UtilsKt2.getString(R.string.stream_player_internal, composer)
                    val textStyle = (composer.j(p5.c3_2.a) as p5.b3_2).h
                    val color: Long
                    // True picks the focus ring colour, which is read through the composer; false
                    // picks the fixed textPrimary. Each branch opens its own keyed group, and only
                    // the true branch reads a value inside it.
                    if (state.value as Boolean) {
                        composer.d0(-794639999)
                        color = ThemeColors2.getFocusRingColor(composer)
                        composer.p(false)
                    } else {
                        composer.d0(-794639039)
                        composer.p(false)
                        color = ThemeColors2.textPrimary
                    }
                    // The label fills the width through a0.b2_2.e with 1.0, applied over a0.c_2.y
                    // with 16 and 14, and it uses typography style h.
                    p5.a3_2.b(
                        string,
                        a0.b2_2.e(a0.c_2.y(p1.o_2.a, 16F, 14F), 1.0F),
                        color,
                        0L,
                        null,
                        null,
                        0L,
                        l3.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        48,
                        0,
                        65016
                    )
                } else {
                    composer.X()
                }
            }

            // Mirrors kind 11 for the external player label, with its own group keys and the same
            // layout and style.
            12 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val string = UtilsKt2.getString(R.string.stream_player_external, composer)
                    val textStyle = (composer.j(p5.c3_2.a) as p5.b3_2).h
                    val color: Long
                    if (state.value as Boolean) {
                        composer.d0(2097108650)
                        color = ThemeColors2.getFocusRingColor(composer)
                        composer.p(false)
                    } else {
                        composer.d0(2097109610)
                        composer.p(false)
                        color = ThemeColors2.textPrimary
                    }
                    p5.a3_2.b(
                        string,
                        a0.b2_2.e(a0.c_2.y(p1.o_2.a, 16F, 14F), 1.0F),
                        color,
                        0L,
                        null,
                        null,
                        0L,
                        l3.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        48,
                        0,
                        65016
                    )
                } else {
                    composer.X()
                }
            }

            // Retry label coloured by the Boolean state like kinds 11 and 12, but it uses
            // typography style m and does not fill the width.
            13 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val string = UtilsKt2.getString(R.string.stream_retry, composer)
                    val textStyle = (composer.j(p5.c3_2.a) as p5.b3_2).m
                    val color: Long
                    if (state.value as Boolean) {
                        composer.d0(-1916556184)
                        color = ThemeColors2.getFocusRingColor(composer)
                        composer.p(false)
                    } else {
                        composer.d0(-1916555224)
                        composer.p(false)
                        color = ThemeColors2.textPrimary
                    }
                    // 20 and 10 are passed to a0.c_2.y in that order, as the first and second
                    // values after the base modifier.
                    val horizontalPadding = 20F
                    val verticalPadding = 10F
                    p5.a3_2.b(
                        string,
                        a0.c_2.y(p1.o_2.a, horizontalPadding, verticalPadding),
                        color,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                } else {
                    composer.X()
                }
            }

            // Shows the session's display name from getDisplayName under the username label.
            14 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    AuthScreens.DeviceInfoRow(
                        UtilsKt2.getString(R.string.alsario_account_username, composer),
                        (state.value as AlsaRioAuthSession).displayName,
                        composer,
                        0
                    )
                } else {
                    composer.X()
                }
            }

            15 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val string = UtilsKt2.getString(R.string.alsario_account_device_name, composer)
                    val deviceName = (state.value as AlsaRioAuthSession).deviceName

                    // A null device name in the session shows the literal Android TV instead of an
                    // empty value.
                    AuthScreens.DeviceInfoRow(string, deviceName ?: "Android TV", composer, 0)
                } else {
                    composer.X()
                }
            }

            // Device removal button text: isRemovingDevice selects the progress label, and
            // otherwise the action label is used. Each choice carries its own group key.
            16 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    if ((state.value as LoginUiState).isRemovingDevice) {
                        groupKey = 1402627152
                        labelRes = R.string.auth_gate_remove_device_progress
                    } else {
                        groupKey = 1402795730
                        labelRes = R.string.auth_gate_remove_device_action
                    }
                    // r3.a_2.k receives the composer, the chosen key and the resource id together,
                    // and its return value is the text shown. Key and resource are therefore
                    // always chosen as a pair.
                    p5.a3_2.b(
                        r3.a_2.k(composer, groupKey, labelRes, composer, false),
                        null,
                        0L,
                        0L,
                        e3.t_2.k,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        131038
                    )
                } else {
                    composer.X()
                }
            }

            // Sign-in button text: isLoading switches to the signing-in label. Unlike kind 16, the
            // text also gets an a0.c_2.z modifier with 6.
            17 -> {
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    if ((state.value as LoginUiState).isLoading) {
                        groupKey = -104694616
                        labelRes = R.string.auth_gate_signing_in
                    } else {
                        groupKey = -104545692
                        labelRes = R.string.auth_gate_sign_in_action
                    }
                    p5.a3_2.b(
                        r3.a_2.k(composer, groupKey, labelRes, composer, false),
                        a0.c_2.z(p1.o_2.a, 0.0F, 6F, 1),
                        0L,
                        0L,
                        e3.t_2.k,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196656,
                        0,
                        131036
                    )
                } else {
                    composer.X()
                }
            }

            // Collection editor header: a row holding the folders label and the item count,
            // followed by a call with 12 after the row closes.
            18 -> {
                val composer = composerArg as b1.u_2
                val mask = changedArg as Int
                if (composer.U(mask and 1, (mask and 0x11) != 16)) {
                    val baseModifier = p1.o_2.a
                    // The row's modifier is a0.b2_2.e with 1.0 on the base. The arrangement values
                    // a0.i_2.f and p1.c_2.p go into the policy built by a0.v1_2.a.
                    val filledWidthModifier = a0.b2_2.e(baseModifier, 1.0F)
                    val policy = a0.v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val applierModifier = p1.a_2.c(composer, filledWidthModifier)
                    val factory = p2.g_2.b
                    // Emit the row layout node inline.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, policy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, applierModifier, p2.g_2.d)
                    // The label and the count are emitted inside the row in this order, before
                    // p(true) closes it.
                    val foldersLabel = UtilsKt2.getString(R.string.collections_editor_folders, composer)

                    val typographyLocal = p5.c3_2.a
                    val style = (composer.j(typographyLocal) as p5.b3_2).h
                    p5.a3_2.b(
                        foldersLabel,
                        null,
                        ThemeColors2.textPrimary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        384,
                        0,
                        65530
                    )

                    val collectionState = state
                    // The count is singular only for exactly one item: 1 gives 1 item, 0 gives 0
                    // items, and 3 gives 3 items.
                    val countText = (collectionState.value as CollectionUiState).items.size.toString() + " item" +
                        (if ((collectionState.value as CollectionUiState).items.size != 1) "s" else "")

                    // The count uses style l from the same typography read that supplied the
                    // label's style h, and it is drawn in the muted colour.
                    val footerStyle = (composer.j(typographyLocal) as p5.b3_2).l
                    p5.a3_2.b(
                        countText,
                        null,
                        ThemeColors2.textMuted,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        footerStyle,
                        composer,
                        384,
                        0,
                        65530
                    )

                    composer.p(true)
                    // The call with a0.b2_2.g and 12 runs after p(true), so its output is emitted
                    // outside the row node.
                    a0.c_2.g(composer, a0.b2_2.g(baseModifier, 12F))
                } else {
                    composer.X()
                }
            }

            else -> {
                // Fallback for every kind not listed above, including negative values: a
                // collection editor title chosen by isNew, followed by a0.c_2.g with 24.
                val composer = composerArg as b1.u_2
                val flags = changedArg as Int
                if (composer.U(flags and 1, (flags and 0x11) != 16)) {
                    val groupKey: Int
                    val labelRes: Int
                    // isNew selects the new-collection label, and otherwise the edit label is
                    // used. Both go through r3.a_2.k with their own group key, as in kinds 16 and
                    // 17.
                    if ((state.value as CollectionUiState).isNew) {
                        groupKey = -1019154854
                        labelRes = R.string.collections_new
                    } else {
                        groupKey = -1019153011
                        labelRes = R.string.collections_editor_edit_collection
                    }
                    val title = r3.a_2.k(composer, groupKey, labelRes, composer, false)
                    // The title uses typography style e, unlike the h, k, l and m styles read by
                    // the other blocks.
                    val titleStyle = (composer.j(p5.c3_2.a) as p5.b3_2).e
                    p5.a3_2.b(
                        title,
                        null,
                        ThemeColors2.textPrimary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        384,
                        0,
                        65530
                    )
                    a0.c_2.g(composer, a0.b2_2.g(p1.o_2.a, 24F))
                } else {
                    composer.X()
                }
            }
        }
        // Every kind returns Unit; all content is emitted through the composer and nothing is
        // returned.
        return Unit
    }
}
