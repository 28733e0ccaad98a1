/*
 * The settings workspace's focus and key handlers (SettingsWorkspaceContent): the section list on
 * one side, the selected section's pane on the other. isExpanded holds whether the pane has the
 * viewer's focus; while it does, the sections attach their focus requesters
 * (isContentFocusEnabled), so a move right from the list lands on the section's first row.
 */
package app.settings2

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusState

/** Whether the selected section's pane takes focus (its focus requesters are attached). */
fun isContentFocusEnabled(isExpanded: b1.d1_2<Boolean>): Boolean = isExpanded.value

/**
 * The section list's preview key handler: Right (a key down) hands focus over to the pane, which it
 * marks expanded, so the section's rows take focus. The key is not consumed, so focus moves as usual.
 * isWide (the layout's width class) and kind are kept as the workspace hands them.
 */
class FocusFlagUpdater(
    private val isWide: Boolean,
    private val isExpanded: b1.d1_2<Boolean>,
    private val kind: Int,
) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean {
        val native = (event as h2.b_2).a
        if (native.action == KeyEvent.ACTION_DOWN && native.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            isExpanded.value = true
        }
        return false
    }
}

/**
 * The pane's key handler (after the pane's own rows had the key): Left or Back that nothing in the
 * pane took returns focus to the selected section's entry in the list and collapses the pane.
 * listRequester is the list's own requester, used when the entry has none; isWide and the focus
 * manager are held as the workspace hands them.
 */
class WorkspaceKeyHandler(
    private val isWide: Boolean,
    private val focusManager: u1.l_2,
    private val entryRequesters: Map<*, *>,
    private val isExpanded: b1.d1_2<Boolean>,
    private val selectedSection: b1.d1_2<SettingValue>,
    private val listRequester: u1.x,
) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean {
        val native = (event as h2.b_2).a
        if (native.action != KeyEvent.ACTION_DOWN) return false
        if (native.keyCode != KeyEvent.KEYCODE_DPAD_LEFT && native.keyCode != KeyEvent.KEYCODE_BACK) return false
        if (!isExpanded.value) return false
        isExpanded.value = false
        val requester = entryRequesters[selectedSection.value] as? u1.x ?: listRequester
        return runCatching { requester.a() }.isSuccess
    }
}

/** The pane's focus callback: focus inside the pane marks it expanded. kind only tells call sites apart. */
class SectionFocusHandler(
    private val entryRequesters: Map<*, *>,
    private val isExpanded: b1.d1_2<Boolean>,
    private val selectedSection: b1.d1_2<SettingValue>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if ((state as FocusState).hasFocus && !isExpanded.value) isExpanded.value = true
    }
}
