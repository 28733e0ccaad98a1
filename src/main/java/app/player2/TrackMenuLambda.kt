/*
 * Draws part of a subtitle track menu when called with a scope, a composer and change flags,
 * picking the layout by kind. Kind 1 draws one item per SubtitleOption, with colors set by
 * selectedLanguage and by the language held in selectedState. Kind 0 and every other value draw a
 * single subtitle_all item, which is selected when selectedLanguage is null. Each branch runs its
 * body only when composer.U accepts the change flags, and calls composer.X otherwise. Click and
 * focus lambdas are kept in composer slots and rebuilt only when their inputs change.
 */
package app.player2

import app.home.ClickDispatchAction
import app.catalog3.CatalogComposables
import catalog.LoadStatus
import com.selvemex.tv.R
import app.catalog.ui.ComposeLambda
import composehelpers.ColorGroupHelper
import app.theme.ThemeColors2
import theme.getFormattedQuantityString
import tracks.SubtitleOption

class TrackMenuLambda(
    @JvmField val selectedLanguage: String?,
    @JvmField val onSelect: Function1<String?, Unit>,
    @JvmField val tracks: List<*>,
    @JvmField val selectedState: b1.d1_2<String?>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixes kind to 1, so instances built this way always draw the per-option list.
     */
    constructor(
        tracks: List<*>,
        selectedLanguage: String?,
        selectedState: b1.d1_2<String?>,
        onSelect: Function1<String?, Unit>
    ) : this(
        selectedLanguage,
        onSelect,
        tracks,
        selectedState,
        1
    )

    /**
     * Every branch returns Unit. The three parameters are cast to each branch's expected types
     * first, so a mismatched argument throws ClassCastException before anything is drawn.
     */
    override fun invoke(
        receiver: Any?,
        composerParam: Any?,
        changedParam: Any?
    ): Any? {
        val emptyModifier = p1.o_2.a
        val emptySlot = b1.o_2.a
        val currentLanguage = this.selectedLanguage
        val selectedSubtitleLanguage = this.selectedState
        val trackList = this.tracks
        val onTrackSelected = this.onSelect

        when (this.kind) {
            0 -> {
                val itemScope = receiver as c0.c_2
                val composer = composerParam as b1.u_2
                val changed = changedParam as Int
                // composer.U receives the low bit of changed and whether changed and 0x11 differs
                // from 16. Example: changed = 16 gives U(0, false), and changed = 17 gives U(1,
                // true).
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val labelText = getFormattedQuantityString(R.string.subtitle_all, composer)
                    val isAllSelected = currentLanguage == null
                    val type = LoadStatus.SUCCESS

                    // Remembered lambdas are recreated only when their captured values change.
                    val onSelectChanged = composer.f(onTrackSelected)
                    var onClick = composer.R()
                    // The click action is rebuilt when onSelect changed or the slot still holds
                    // emptySlot. It is then stored with o0, so later passes reuse it.
                    if (onSelectChanged || onClick === emptySlot) {
                        onClick = ClickDispatchAction(onTrackSelected, 1)
                        composer.o0(onClick)
                    }

                    // The first element of tracks is cast to u1.x, so this branch requires a
                    // non-empty list whose first item has that type.
                    val modifier = u1.d_2.k(emptyModifier, trackList[0] as u1.x)

                    val languageChanged = composer.f(currentLanguage)
                    var onFocusChanged = composer.R()
                    if (languageChanged || onFocusChanged === emptySlot) {
                        // The focus handler captures both the language and selectedState, but it
                        // is rebuilt only when selectedLanguage changes.
                        onFocusChanged = FocusEnabledLambda(currentLanguage, selectedSubtitleLanguage, 0)
                        composer.o0(onFocusChanged)
                    }

                    @Suppress("UNCHECKED_CAST")
                    CatalogComposables.CatalogItem(
                        labelText,
                        isAllSelected,
                        type,
                        false,
                        onClick as () -> Unit,
                        u1.d_2.i(modifier, onFocusChanged as Function1<Any?, Unit>),
                        composer,
                        384,
                        40
                    )
                } else {
                    composer.X()
                }
            }
            1 -> {
                val menuScope = receiver as a0.c0_2
                val composer = composerParam as b1.u_2
                val changed = changedParam as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    @Suppress("UNCHECKED_CAST")
                    val options = trackList as List<SubtitleOption>
                    // isSelected compares against selectedLanguage, and isFocused against
                    // selectedState's current value. Both can be true, and focus wins for both
                    // colors.
                    for (track in options) {
                        val isSelected = track.language == currentLanguage
                        val isFocused = track.language == (selectedSubtitleLanguage.value as String?)

                        // Every text-color path calls d0 with its own constant and then p(false).
                        // Only the focused path reads the accent color between them; the others
                        // use contentColor.
                        val textColor: Long
                        if (isFocused) {
                            composer.d0(-300473796)
                            textColor = ThemeColors2.accentColor(composer)
                            composer.p(false)
                        } else if (isSelected) {
                            composer.d0(-300471908)
                            composer.p(false)
                            textColor = ThemeColors2.contentColor
                        } else {
                            composer.d0(-300470212)
                            composer.p(false)
                            textColor = ThemeColors2.contentColor
                        }

                        // Example: an option matching only selectedLanguage gets the selected
                        // color group with contentColor text. An option matching neither gets
                        // w1.v_2.k.
                        val bgColor: Long
                        if (isFocused) {
                            bgColor = ColorGroupHelper.focusedColorGroup(composer, -300466022, composer, false)
                        } else if (isSelected) {
                            bgColor = ColorGroupHelper.selectedColorGroup(composer, -300464192, composer, false)
                        } else {
                            composer.d0(-300462596)
                            composer.p(false)
                            bgColor = w1.v_2.k
                        }

                        val bgModifier = u.m_2.g(a0.c_2.y(emptyModifier, 6, 2), bgColor, h0.f_2.a(10))

                        // The handler depends on both selectedState and this option. The
                        // non-short-circuit or makes both f calls run on every pass.
                        val focusInputsChanged = composer.f(selectedSubtitleLanguage) or composer.f(track)
                        var onFocusChange = composer.R()
                        if (focusInputsChanged || onFocusChange === emptySlot) {
                            onFocusChange = SwitchLambda(track, selectedSubtitleLanguage, 9)
                            composer.o0(onFocusChange)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val focusModifier = u1.d_2.v(bgModifier, onFocusChange as Function1<Any?, Unit>)

                        val contentPadding = y0.a0_2.a
                        val itemColors = y0.a0_2.a(textColor, ThemeColors2.secondaryTextColor, composer)
                        // The item text lambda captures the option and the text color computed
                        // above, so a color change reaches the text.
                        val itemText = j1.f_2.d(-460321215, ComposeLambda(track, textColor, 1), composer)

                        // The click action captures onSelect and this option and follows the same
                        // rebuild rule.
                        val clickInputsChanged = composer.f(onTrackSelected) or composer.f(track)
                        var onSelectAction = composer.R()
                        if (clickInputsChanged || onSelectAction === emptySlot) {
                            onSelectAction = CallbackAction(onTrackSelected, track, 3)
                            composer.o0(onSelectAction)
                        }

                        @Suppress("UNCHECKED_CAST")
                        y0.c_2.b(
                            itemText,
                            onSelectAction as () -> Unit,
                            focusModifier,
                            false,
                            itemColors,
                            null,
                            composer,
                            6
                        )
                    }
                } else {
                    composer.X()
                }
            }
            else -> {
                val itemScope = receiver as c0.c_2
                val composer = composerParam as b1.u_2
                val changed = changedParam as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val labelText = getFormattedQuantityString(R.string.subtitle_all, composer)
                    val isAllSelected = currentLanguage == null
                    val type = LoadStatus.SUCCESS

                    val onSelectChanged = composer.f(onTrackSelected)
                    var onClick = composer.R()
                    if (onSelectChanged || onClick === emptySlot) {
                        // This branch differs from kind 0 only in the tags given to
                        // ClickDispatchAction and FocusEnabledLambda, the true fourth argument and
                        // the trailing integers passed to CatalogItem.
                        onClick = ClickDispatchAction(onTrackSelected, 19)
                        composer.o0(onClick)
                    }

                    // Same precondition as kind 0: tracks must be non-empty, with a u1.x first
                    // element.
                    val modifier = u1.d_2.k(emptyModifier, trackList[0] as u1.x)

                    val languageChanged = composer.f(currentLanguage)
                    var onFocusChanged = composer.R()
                    if (languageChanged || onFocusChanged === emptySlot) {
                        onFocusChanged = FocusEnabledLambda(currentLanguage, selectedSubtitleLanguage, 1)
                        composer.o0(onFocusChanged)
                    }

                    @Suppress("UNCHECKED_CAST")
                    CatalogComposables.CatalogItem(
                        labelText,
                        isAllSelected,
                        type,
                        true,
                        onClick as () -> Unit,
                        u1.d_2.i(modifier, onFocusChanged as Function1<Any?, Unit>),
                        composer,
                        3456,
                        32
                    )
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
