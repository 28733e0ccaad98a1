/*
 * Implements one multi-purpose callback whose behavior is picked by the variant field. Variant 0
 * saves a profile through ProfilePinViewModel. Every other variant renders one selectable settings
 * row from a list of option entries. The four constructor values are captured inputs whose types
 * differ per variant, and the four e() arguments are reinterpreted the same way, so each variant
 * must be paired with matching values or the casts throw ClassCastException. The row variants
 * share one flow: compute change flags, read the entry at index, decide selection by identity with
 * the current value, reuse or rebuild the click action, then hand everything to o1_2.c.
 */
package app.profile2

import app.lambda.b2_2
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.data.local.AspectMode
import com.alsario.tvv3.data.local.HardwareDecodeMode
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.ProgressDisplayMode
import com.alsario.tvv3.data.local.StreamQuality
import app.catalog.ui.StatefulOptionContent
import app.player2.SelectOptionAction
import app.layout.StateUpdater
import app.catalog.ui.LibraryItemCard
import ui.style.o1_2

/**
 * Holds no mutable state of its own; every call to e() reads the same captured values, so one
 * instance serves repeated calls for its single variant.
 */
class ListItemContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int,
) : ke.p_2 {

    /**
     * Returns the unit value in every branch. Variant 0 reads its four arguments as name, color,
     * extra text and flag, while row variants read an Int index, the composer and Int change flags
     * from the last three.
     */
    override fun e(scopeOrName: Any?, indexOrColor: Any?, composerOrText: Any?, changedOrFlag: Any?): Any? {
        val variant = this.variant
        // empty is compared by identity with each value R() returns, and a match means a fresh
        // value must be built and passed to o0.
        val empty = b1.o_2.a
        val baseModifier = p1.o_2.a
        val unit = vd.r_2.a
        return when (variant) {
            0 -> {
                // Variant 0 expects first to be ProfilePinViewModel, second a Context and third
                // and fourth d1_2 states; extra is the only nullable argument.
                val viewModel = first as ProfilePinViewModel
                val context = second as Context
                val firstState = third as b1.d1_2<Any?>
                val secondState = fourth as b1.d1_2<Any?>
                val name = scopeOrName as String
                val colorHex = indexOrColor as String
                val extra = composerOrText as String?
                val flag = changedOrFlag as Boolean
                // The result callback is built over the context and both states; it is either
                // invoked with false directly when the view model is busy or handed to
                // SaveProfileCoroutine.
                val onResult = AdultPinVerifyHandler(context, firstState, secondState, 1)
                // isBusy.value is cast to Boolean, so a null or non-Boolean value throws here
                // rather than counting as not busy.
                if (viewModel.isBusy.value as Boolean) {
                    onResult.invoke(false)
                } else {
                    // Only this branch starts a save: every input plus onResult goes into
                    // SaveProfileCoroutine, which is passed to hh.b0_2.z together with
                    // viewModelScope.
                    hh.b0_2.z(viewModel.viewModelScope, null, null,
                            SaveProfileCoroutine(viewModel, name, colorHex, extra, flag, onResult, null), 3)
                }
                unit
            }
            // StreamQuality row: first is the option list, second the current value, third the
            // focus target for the first row and fourth the selection callback.
            1 -> {
                val options = first as List<*>
                val current = second as StreamQuality
                val focusTarget = third as u1.x
                val onSelect = fourth as ke.k_2
                val index = indexOrColor as Int
                val composer = composerOrText as b1.u_2
                var changed = changedOrFlag as Int
                // Mark whether the index argument changed since the last composition
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                // Worked bits: with changed 0 and d(index) false, changed becomes 16, and 16 and
                // 0x91 is 16, not 144, so U receives true. The second argument is false only when
                // bits 16 and 128 are set and bit 1 is clear.
                if (composer.U(changed and 1, (changed and 0x91) != 144)) {
                    // Each entry is a vd.p_2 whose f, g and h hold the option, title and subtitle;
                    // an index outside options throws IndexOutOfBoundsException here.
                    val entry = options[index] as vd.p_2
                    val option = entry.f as StreamQuality
                    val title = entry.g as String
                    val subtitle = entry.h as String
                    // Identity comparison suffices because the options are enum constants, and
                    // each enum value has exactly one instance.
                    val selected = option === current
                    // Only the row at index 0 gets focusTarget attached through u1.d_2.k; later
                    // rows add the plain base modifier after b2_2.e(…, 1.0f).
                    val modifier = b2_2.e(baseModifier, 1.0f).e(if (index == 0) u1.d_2.k(baseModifier, focusTarget) else baseModifier)
                    val defaultShape = p5.p_2.a
                    // Selected and unselected rows pass different first values to p5.p_2.b, so
                    // only the colors differ between the two states.
                    val colors = p5.p_2.b(if (selected) r3.a_2.A(composer, -259098792, composer, false)
                            else r3.a_2.e(composer, -259097705, composer, false), sc.b_2.e(composer), composer, 0, 58)
                    val shape = p5.p_2.e(h0.f_2.a(10), 6)
                    val scale = p5.p_2.d(1.0f, 5)
                    // invalid is true when f reports a different onSelect or d reports a different
                    // option ordinal; Boolean or does not short-circuit, so both checks always
                    // run.
                    val invalid = composer.f(onSelect) or composer.d(option.ordinal)
                    var onClick = composer.R()
                    // The stored click action is reused otherwise, but when invalid is true a
                    // fresh SelectOptionAction is always built and stored through o0.
                    if (invalid || onClick === empty) {
                        onClick = SelectOptionAction(onSelect, option, 10)
                        composer.o0(onClick)
                    }
                    // The row content comes from j1.f_2.d wrapping LibraryItemCard with the
                    // selection flag, title and subtitle; the two trailing Ints are the same in
                    // every row variant.
                    o1_2.c(onClick as ke.a_2, modifier, shape, colors, scale, null, null,
                            j1.f_2.d(-848214637, LibraryItemCard(selected, title, 0, subtitle), composer), composer, 805306368, 452)
                } else {
                    // When U returns false, this branch only calls X() and reads no entry, so a
                    // bad index cannot throw on this path.
                    composer.X()
                }
                unit
            }
            // PlayerEngine row; it follows the same steps as the StreamQuality row, with its own
            // SelectOptionAction code and LibraryItemCard Int.
            2 -> {
                val options = first as List<*>
                val current = second as PlayerEngine
                val focusTarget = third as u1.x
                val onSelect = fourth as ke.k_2
                val index = indexOrColor as Int
                val composer = composerOrText as b1.u_2
                var changed = changedOrFlag as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(changed and 1, (changed and 0x91) != 144)) {
                    val entry = options[index] as vd.p_2
                    val option = entry.f as PlayerEngine
                    val title = entry.g as String
                    val subtitle = entry.h as String
                    val selected = option === current
                    val modifier = b2_2.e(baseModifier, 1.0f).e(if (index == 0) u1.d_2.k(baseModifier, focusTarget) else baseModifier)
                    val defaultShape = p5.p_2.a
                    val colors = p5.p_2.b(if (selected) r3.a_2.A(composer, -1360488259, composer, false)
                            else r3.a_2.e(composer, -1360487172, composer, false), sc.b_2.e(composer), composer, 0, 58)
                    val shape = p5.p_2.e(h0.f_2.a(10), 6)
                    val scale = p5.p_2.d(1.0f, 5)
                    val invalid = composer.f(onSelect) or composer.d(option.ordinal)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = SelectOptionAction(onSelect, option, 12)
                        composer.o0(onClick)
                    }
                    o1_2.c(onClick as ke.a_2, modifier, shape, colors, scale, null, null,
                            j1.f_2.d(1368124324, LibraryItemCard(selected, title, 3, subtitle), composer), composer, 805306368, 452)
                } else {
                    composer.X()
                }
                unit
            }
            // NextEpisodeThresholdMode row: the only variant that keeps per-row state and wraps
            // the modifier with a listener.
            3 -> {
                val options = first as List<*>
                val current = second as NextEpisodeThresholdMode
                val focusTarget = third as u1.x
                val onSelect = fourth as ke.k_2
                val index = indexOrColor as Int
                val composer = composerOrText as b1.u_2
                val changed = changedOrFlag as Int
                // flags is computed once as an immutable value, and its bits mean the same as in
                // the rows above; for example, changed 0 with d(index) true gives 32.
                val flags = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (composer.U(flags and 1, (flags and 0x91) != 144)) {
                    val entry = options[index] as vd.p_2
                    val option = entry.f as NextEpisodeThresholdMode
                    val title = entry.g as String
                    val subtitle = entry.h as String
                    val selected = option === current
                    // Remembered state that the row's content reads, updated by the modifier callback below
                    var rememberedState = composer.R()
                    // Starts as b1.v_2.B(false); only an empty-marker match rebuilds it, so later
                    // calls reuse the same instance.
                    if (rememberedState === empty) {
                        rememberedState = b1.v_2.B(false)
                        composer.o0(rememberedState)
                    }
                    val rowState = rememberedState as b1.d1_2<Any?>
                    val modifier = b2_2.e(baseModifier, 1.0f).e(if (index == 0) u1.d_2.k(baseModifier, focusTarget) else baseModifier)
                    // Unlike onClick, this listener has no change check, so it stays bound to the
                    // rowState it was created with.
                    var stateListener = composer.R()
                    if (stateListener === empty) {
                        stateListener = StateUpdater(13, rowState)
                        composer.o0(stateListener)
                    }
                    // trackedModifier, not modifier, reaches o1_2.c below, so both the index-0
                    // focus attachment and the listener are carried into the row.
                    val trackedModifier = u1.d_2.v(modifier, stateListener as ke.k_2)
                    val defaultShape = p5.p_2.a
                    val colors = p5.p_2.b(if (selected) r3.a_2.A(composer, -1101555683, composer, false)
                            else r3.a_2.e(composer, -1101554596, composer, false), sc.b_2.e(composer), composer, 0, 58)
                    val shape = p5.p_2.e(h0.f_2.a(10), 6)
                    val scale = p5.p_2.d(1.0f, 5)
                    val invalid = composer.f(onSelect) or composer.d(option.ordinal)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = SelectOptionAction(onSelect, option, 13)
                        composer.o0(onClick)
                    }
                    // StatefulOptionContent takes the place of LibraryItemCard here and takes no
                    // Int code, only selection, title, subtitle and rowState.
                    o1_2.c(onClick as ke.a_2, trackedModifier, shape, colors, scale, null, null,
                            j1.f_2.d(-1330027228, StatefulOptionContent(selected, title, subtitle, rowState), composer), composer, 805306368, 452)
                } else {
                    composer.X()
                }
                unit
            }
            // AspectMode row; its flow matches the StreamQuality row, and only the types, color
            // keys and Int codes differ.
            4 -> {
                val options = first as List<*>
                val current = second as AspectMode
                val focusTarget = third as u1.x
                val onSelect = fourth as ke.k_2
                val index = indexOrColor as Int
                val composer = composerOrText as b1.u_2
                val changed = changedOrFlag as Int
                val flags = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (composer.U(flags and 1, (flags and 0x91) != 144)) {
                    val entry = options[index] as vd.p_2
                    val option = entry.f as AspectMode
                    val title = entry.g as String
                    val subtitle = entry.h as String
                    val selected = option === current
                    val modifier = b2_2.e(baseModifier, 1.0f).e(if (index == 0) u1.d_2.k(baseModifier, focusTarget) else baseModifier)
                    val defaultShape = p5.p_2.a
                    val colors = p5.p_2.b(if (selected) r3.a_2.A(composer, -99188867, composer, false) else r3.a_2.e(composer, -99187780, composer, false),
                            sc.b_2.e(composer), composer, 0, 58)
                    val shape = p5.p_2.e(h0.f_2.a(10), 6)
                    val scale = p5.p_2.d(1.0f, 5)
                    val invalid = composer.f(onSelect) or composer.d(option.ordinal)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = SelectOptionAction(onSelect, option, 11)
                        composer.o0(onClick)
                    }
                    o1_2.c(onClick as ke.a_2, modifier, shape, colors, scale, null, null,
                            j1.f_2.d(-2081260124, LibraryItemCard(selected, title, 2, subtitle), composer), composer, 805306368, 452)
                } else {
                    composer.X()
                }
                unit
            }
            // HardwareDecodeMode row; same steps, with an out-of-range index or a wrong entry type
            // failing at the casts below.
            5 -> {
                val options = first as List<*>
                val current = second as HardwareDecodeMode
                val focusTarget = third as u1.x
                val onSelect = fourth as ke.k_2
                val index = indexOrColor as Int
                val composer = composerOrText as b1.u_2
                val changed = changedOrFlag as Int
                val flags = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                if (composer.U(flags and 1, (flags and 0x91) != 144)) {
                    val entry = options[index] as vd.p_2
                    val option = entry.f as HardwareDecodeMode
                    val title = entry.g as String
                    val subtitle = entry.h as String
                    val selected = option === current
                    val modifier = b2_2.e(baseModifier, 1.0f).e(if (index == 0) u1.d_2.k(baseModifier, focusTarget) else baseModifier)
                    val defaultShape = p5.p_2.a
                    val colors = p5.p_2.b(if (selected) r3.a_2.A(composer, 524333458, composer, false) else r3.a_2.e(composer, 524334545, composer, false),
                            sc.b_2.e(composer), composer, 0, 58)
                    val shape = p5.p_2.e(h0.f_2.a(10), 6)
                    val scale = p5.p_2.d(1.0f, 5)
                    val invalid = composer.f(onSelect) or composer.d(option.ordinal)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = SelectOptionAction(onSelect, option, 16)
                        composer.o0(onClick)
                    }
                    o1_2.c(onClick as ke.a_2, modifier, shape, colors, scale, null, null,
                            j1.f_2.d(865058265, LibraryItemCard(selected, title, 6, subtitle), composer), composer, 805306368, 452)
                } else {
                    composer.X()
                }
                unit
            }
            else -> {
                // Any variant other than 0 through 5, negatives included, lands here and is
                // treated as a ProgressDisplayMode row.
                val options = first as List<*>
                val current = second as ProgressDisplayMode
                val focusTarget = third as u1.x
                val onSelect = fourth as ke.k_2
                val index = indexOrColor as Int
                val composer = composerOrText as b1.u_2
                val changed = changedOrFlag as Int
                val flags = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
                // The bit test matches the other rows: flags 144 gives false for U's second
                // argument, and flags 145 gives true because bit 1 is set.
                if (composer.U(flags and 1, (flags and 0x91) != 144)) {
                    val entry = options[index] as vd.p_2
                    val option = entry.f as ProgressDisplayMode
                    val title = entry.g as String
                    val subtitle = entry.h as String
                    val selected = option === current
                    val modifier = b2_2.e(baseModifier, 1.0f).e(if (index == 0) u1.d_2.k(baseModifier, focusTarget) else baseModifier)
                    val defaultShape = p5.p_2.a
                    val colors = p5.p_2.b(if (selected) r3.a_2.A(composer, 771459730, composer, false) else r3.a_2.e(composer, 771460817, composer, false),
                            sc.b_2.e(composer), composer, 0, 58)
                    val shape = p5.p_2.e(h0.f_2.a(10), 6)
                    val scale = p5.p_2.d(1.0f, 5)
                    val invalid = composer.f(onSelect) or composer.d(option.ordinal)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = SelectOptionAction(onSelect, option, 15)
                        composer.o0(onClick)
                    }
                    o1_2.c(onClick as ke.a_2, modifier, shape, colors, scale, null, null,
                            j1.f_2.d(-1931113895, LibraryItemCard(selected, title, 5, subtitle), composer), composer, 805306368, 452)
                } else {
                    composer.X()
                }
                unit
            }
        }
    }
}
