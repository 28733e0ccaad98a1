/*
 * The item content of the lazy lists ListContentLambda builds, one class for its two list kinds.
 * Kind 2 is the settings workspace's section list: each item is a section (app.settings2.SettingValue)
 * drawn as an entry under its title, with the entry's focus requester from entries; a click or focus
 * selects the section (itemState), so the workspace's pane shows it, and Back on an entry calls onBack.
 * Kind 0 is another screen's list (nothing in the program builds it yet): the item's text, a click
 * calling onAction.
 */
package app.player2

import android.view.KeyEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.settings2.SettingValue
import app.theme.LocalAppColors

class ItemContentLambda private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val entries: Map<*, *>?,
    private val label: String?,
    private val onAction: () -> Any?,
    private val onBack: (() -> Any?)?,
    private val itemState: MutableState<*>,
    private val fields: List<Any?>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /** Kind 0: the list with its label and title, its action, focus requesters, scope, list state and handler. */
    constructor(
        items: List<*>, label: String, onAction: () -> Any?, firstFocus: u1.x, scope: hh.z_2, listState: c0.x,
        handler: ListHandler, itemState: MutableState<*>, extraState: b1.j1_2, secondFocus: u1.x, title: String,
    ) : this(0, items, null, label, onAction, null, itemState,
        listOf(firstFocus, scope, listState, handler, extraState, secondFocus, title))

    /**
     * Kind 2: the sections and each one's entry requester (entries); the workspace's category, back,
     * about and exit callbacks; the selected section (itemState), the integration pick, the pane's
     * expanded flag, the list's scroll flag and its long state, as the workspace hands them.
     */
    constructor(
        items: List<*>, entries: Map<*, *>, onCategory: () -> Any?, onBack: () -> Any?, onAbout: () -> Any?,
        onExit: () -> Any?, itemState: MutableState<*>, scopeState: MutableState<*>, expandedState: MutableState<*>,
        scrollState: MutableState<*>, extraState: b1.k1_2,
    ) : this(2, items, entries, null, onCategory, onBack, itemState,
        listOf(onAbout, onExit, scopeState, expandedState, scrollState, extraState))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        (@Composable {
            if (kind == 2) {
                SectionEntry(item as SettingValue, entries?.get(item) as? u1.x, itemState as MutableState<Any?>) { onBack?.invoke() }
            } else {
                Surface(onClick = { onAction() }) { Text(item.toString()) }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** One entry of the settings section list: its title, marked while it is the selected section. */
@Composable
private fun SectionEntry(section: SettingValue, requester: u1.x?, selected: MutableState<Any?>, onBack: () -> Unit) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(10.dp)
    val isSelected = selected.value == section
    Surface(
        onClick = { selected.value = section },
        modifier = Modifier
            .fillMaxWidth()
            .then(if (requester != null) Modifier.focusRequester(requester.requester) else Modifier)
            .onFocusChanged { if (it.isFocused) selected.value = section }
            .onPreviewKeyEvent {
                val native = it.nativeKeyEvent
                if (native.keyCode == KeyEvent.KEYCODE_BACK && native.action == KeyEvent.ACTION_UP) {
                    onBack()
                    true
                } else {
                    false
                }
            },
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isSelected) colors.surfaceVariant else Color.Transparent,
            focusedContainerColor = colors.surfaceVariant,
        ),
        border = ClickableSurfaceDefaults.border(focusedBorder = Border(BorderStroke(2.dp, colors.focusRing), shape = shape)),
    ) {
        Text(
            stringResource(section.titleRes),
            color = if (isSelected) colors.textPrimary else colors.textSecondary,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        )
    }
}
