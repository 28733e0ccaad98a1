/*
 * The settings workspace's section list focus callback (onFocusChanged on the list): when focus
 * enters the list from elsewhere, it goes on to the selected section's entry, so the viewer lands
 * where they left; listFocused keeps whether the list holds focus, to tell entering from moving
 * inside it. entryRequesters maps each section to its entry's focus requester (u1.x); the focus
 * manager is held as the workspace hands it.
 */
package app.detail

import app.settings2.SettingValue

class SectionListFocusHandler(
    private val entryRequesters: Map<*, *>,
    private val focusManager: u1.l_2,
    private val listFocused: b1.d1_2<*>,
    private val selectedSection: b1.d1_2<SettingValue>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?) {
        val hasFocus = (state as androidx.compose.ui.focus.FocusState).hasFocus
        val entered = hasFocus && listFocused.value != true
        (listFocused as b1.d1_2<Any?>).value = hasFocus
        if (entered) {
            // The entry may not be placed yet (scrolled away): focus then stays where the list put it.
            runCatching { (entryRequesters[selectedSection.value] as? u1.x)?.a() }
        }
    }
}
