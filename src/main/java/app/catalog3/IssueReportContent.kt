/*
 * Builds one of two composable bodies, chosen by kind, behind a three-argument function whose
 * second and third arguments are the composer and its change flags. Kind 0 fills an issue-report
 * dialog from an IssueReportState. Once the status is Sent it shows a single Close button.
 * Otherwise it shows a column of category buttons that use CategoryClickAction handlers, followed
 * by Cancel. Kind 1 puts an input inside a box, giving it the text, hint and callbacks, and picks
 * its colour from a Boolean state. In both bodies, when composer.U returns false only X() is
 * called and none of the body runs.
 */
package app.catalog3

import actions.CategoryClickAction
import com.selvemex.tv.R
import data.ContentKind
import theme.FocusColor
import theme.TextColor
import theme.localizedString
import widgets.FieldDecoration
import widgets.KeyboardDoneAction

/**
 * The untyped fields are reused per kind. The state field must hold an IssueReportState for kind 0
 * and a Boolean for kind 1; a mismatch fails with ClassCastException when invoke casts it.
 */
class IssueReportContent private constructor(
    private val kind: Int,
    private val action: Any,
    private val focusRequester: u1.x,
    private val state: b1.d1_2<*>,
    private val target: Any,
    private val subject: Any,
    private val idOrOnChange: Any?,
    private val idOrHint: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0: onDismiss goes to action, reporter to target and contentKind to subject. Either id
     * may be null.
     */
    constructor(
        onDismiss: () -> Unit,
        focusRequester: u1.x,
        state: b1.d1_2<*>,
        reporter: IssueReporter,
        contentKind: ContentKind,
        firstId: Long?,
        secondId: Long?,
    ) : this(0, onDismiss, focusRequester, state, reporter, contentKind, firstId, secondId)

    /**
     * Kind 1: keyboard goes to action, the focused state to state, nextFocusRequester to target
     * and text to subject. onValueChange and hint fill the last two fields.
     */
    constructor(
        focusRequester: u1.x,
        keyboard: q2.j2_2,
        nextFocusRequester: u1.x,
        text: String,
        onValueChange: (String) -> Unit,
        focused: b1.d1_2<*>,
        hint: String,
    ) : this(1, keyboard, focusRequester, focused, nextFocusRequester, text, onValueChange, hint)

    /**
     * Both kinds return Unit. composerArg and changedArg are cast to b1.u_2 and Int, so other
     * types fail at runtime, while receiver is never read.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = action as () -> Unit
                val reporter = target as IssueReporter
                val contentKind = subject as ContentKind
                val firstId = idOrOnChange as Long?
                val secondId = idOrHint as Long?
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // U receives bit 1 of changed and whether the 0x11 mask differs from 16.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val status = (state.value as IssueReportState).status
                    val modifier = p1.o_2.a
                    // focusRequester is attached through u1.d_2.k to exactly one element. That
                    // element is the Close button here; otherwise it is the first category button,
                    // or Cancel when there are no categories.
                    if (status == SendStatus.Sent) {
                        composer.d0(425571176)
                        CatalogComposables.DialogButton(
                            0, 24, composer, localizedString(R.string.action_close, composer), onDismiss,
                            u1.d_2.k(modifier, focusRequester), false,
                        )
                        composer.p(false)
                    } else {
                        composer.d0(425840163)
                        // Scrollable column holding one button per issue category.
                        val columnModifier = u.m_2.u(a0.b2_2.i(modifier, 0.0f, 420f, 1), u.m_2.t(composer), true)
                        val measurePolicy = a0.z_2.a(a0.i_2.g(8f), p1.c_2.r, composer, 6)
                        // The node comes from factory when composer.S is true; otherwise r0() is
                        // called. The setters that follow then apply measurePolicy, localMap, the
                        // hash and the materialized modifier in a fixed order.
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = p1.a_2.c(composer, columnModifier)
                        val factory = p2.g_2.b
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
                        b1.v_2.H(composer, materialized, p2.g_2.d)
                        // Each d0 opened in this body is matched by one p(false), and h0 by
                        // p(true). They are closed after the loop in reverse order of opening.
                        composer.d0(225754638)
                        (state.value as IssueReportState).categories.forEachIndexed { index, category ->
                            val groupKey: Int
                            val labelRes: Int
                            // Each known category string gets its own group key and label. Any
                            // unrecognised string falls to the shared other label, so it still
                            // gets a button.
                            when (category) {
                                "video_quality" -> {
                                    groupKey = -365143532
                                    labelRes = R.string.issue_category_video_quality
                                }
                                "episode_not_starting" -> {
                                    groupKey = -365149381
                                    labelRes = R.string.issue_category_episode_not_starting
                                }
                                "wrong_epg" -> {
                                    groupKey = -365130736
                                    labelRes = R.string.issue_category_wrong_epg
                                }
                                "not_starting" -> {
                                    groupKey = -365152397
                                    labelRes = R.string.issue_category_not_starting
                                }
                                "audio" -> {
                                    groupKey = -365140980
                                    labelRes = R.string.issue_category_audio
                                }
                                "video" -> {
                                    groupKey = -365133172
                                    labelRes = R.string.issue_category_video
                                }
                                "wrong_channel_info" -> {
                                    groupKey = -365127879
                                    labelRes = R.string.issue_category_wrong_channel_info
                                }
                                "subtitles" -> {
                                    groupKey = -365138544
                                    labelRes = R.string.issue_category_subtitles
                                }
                                "wrong_content" -> {
                                    groupKey = -365146348
                                    labelRes = R.string.issue_category_wrong_content
                                }
                                "channel_offline" -> {
                                    groupKey = -365135786
                                    labelRes = R.string.issue_category_channel_offline
                                }
                                else -> {
                                    groupKey = -365125268
                                    labelRes = R.string.issue_category_other
                                }
                            }
                            val label = r3.a_2.k(composer, groupKey, labelRes, composer, false)
                            // enabled is false only while the status is Sending, and it is read
                            // fresh for each button.
                            val enabled = (state.value as IssueReportState).status != SendStatus.Sending
                            // Only index 0 gets the focus requester, so a repeated category later
                            // in the list does not.
                            val itemModifier = if (index == 0) u1.d_2.k(modifier, focusRequester) else modifier
                            // All five inputs are combined with or rather than ||, so every
                            // comparison runs each time. A new CategoryClickAction is built and
                            // stored with o0 only when one input differs or R() returns b1.o_2.a;
                            // otherwise the stored one is reused.
                            val invalid = composer.h(reporter) or composer.d(contentKind.ordinal) or
                                composer.f(category) or composer.f(firstId) or composer.f(secondId)
                            var onClick = composer.R()
                            if (invalid || onClick === b1.o_2.a) {
                                val click = CategoryClickAction(reporter, contentKind, category, firstId, secondId, 5)
                                composer.o0(click)
                                onClick = click
                            }
                            @Suppress("UNCHECKED_CAST")
                            CatalogComposables.DialogButton(0, 16, composer, label, onClick as () -> Unit, itemModifier, enabled)
                        }
                        composer.p(false)
                        CatalogComposables.DialogButton(
                            0, 24, composer, localizedString(R.string.action_cancel, composer), onDismiss,
                            if ((state.value as IssueReportState).categories.isEmpty()) {
                                u1.d_2.k(modifier, focusRequester)
                            } else {
                                modifier
                            },
                            false,
                        )
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.X()
                }
            }
            else -> {
                val keyboard = action as q2.j2_2
                val nextFocusRequester = target as u1.x
                val text = subject as String
                @Suppress("UNCHECKED_CAST")
                val onValueChange = idOrOnChange as (String) -> Unit
                val hint = idOrHint as String
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.a
                    val boxModifier = a0.c_2.x(modifier, 12f)
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val factory = p2.g_2.b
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
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    // The field modifier chains a0.b2_2.e with 1.0f, then the focus requester,
                    // then the onFocusChanged callback, in that order.
                    val fieldModifier = u1.d_2.k(a0.b2_2.e(modifier, 1.0f), focusRequester)
                    // onFocusChanged is rebuilt and stored only when keyboard differs or R()
                    // returns b1.o_2.a.
                    val keyboardChanged = composer.f(keyboard)
                    var onFocusChanged = composer.R()
                    val empty = b1.o_2.a
                    if (keyboardChanged || onFocusChanged === empty) {
                        onFocusChanged = u.r_2(keyboard, state, 9)
                        composer.o0(onFocusChanged)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val focusModifier = u1.d_2.v(fieldModifier, onFocusChanged as (Any?) -> Unit)
                    val keyboardOptions = i0.u0(0, 7, 119)
                    // onDone is rebuilt when keyboard or nextFocusRequester differs. Both are
                    // combined with or, so both checks always run.
                    val doneChanged = composer.f(keyboard) or composer.f(nextFocusRequester)
                    var onDone = composer.R()
                    if (doneChanged || onDone === empty) {
                        onDone = KeyboardDoneAction(keyboard, nextFocusRequester, state, 16)
                        composer.o0(onDone)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val keyboardActions = i0.t0_2(onDone as (Any?) -> Unit, null, null, 62)
                    i0.h_2.a(
                        text, onValueChange, focusModifier, false,
                        a3.r0_2.a(
                            (composer.j(p5.c3_2.a) as p5.b3_2).k, TextColor, 0L, null, null, 0L, 0L, 0L, null, null,
                            16777214,
                        ),
                        keyboardOptions, keyboardActions, true, 0, 0, null, null, null,
                        w1.t0_2(if (state.value as Boolean) FocusColor else w1.v_2.k),
                        j1.f_2.d(101933053, FieldDecoration(text, hint, 2), composer),
                        composer, 102236160, 196608, 15896,
                    )
                    // This p(true) matches the h0() that opened the box.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
        }
        return Unit
    }
}
